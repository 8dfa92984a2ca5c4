/*
 * Wraps a LoginRequestParam as the param of a BaseRequestObject; param is null until setParam.
 */
package com.evlavik.hytdriver.model.request.login;

import com.evlavik.common.model.request.BaseRequestObject;

public class LoginRequestObject extends BaseRequestObject {
    private LoginRequestParam param;

    public LoginRequestParam getParam() {
        return param;
    }

    public void setParam(LoginRequestParam param) {
        this.param = param;
    }
}
