/*
 * Request wrapper holding one AuthRequestParam beside the base request data; the parameter stays
 * null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class AuthRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private AuthRequestParam param;

    public AuthRequestParam getParam() {
        return param;
    }

    public void setParam(AuthRequestParam param) {
        this.param = param;
    }
}
