/*
 * Request wrapper holding one DepositeRequestParam beside the base request data; the parameter
 * stays null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class DepositeRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private DepositeRequestParam param;

    public DepositeRequestParam getParam() {
        return param;
    }

    public void setParam(DepositeRequestParam param) {
        this.param = param;
    }
}
