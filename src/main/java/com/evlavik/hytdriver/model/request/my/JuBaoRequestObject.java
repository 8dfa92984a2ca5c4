/*
 * Request wrapper holding one JuBaoRequestParam beside the base request data; the parameter stays
 * null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class JuBaoRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private JuBaoRequestParam param;

    public JuBaoRequestParam getParam() {
        return param;
    }

    public void setParam(JuBaoRequestParam param) {
        this.param = param;
    }
}
