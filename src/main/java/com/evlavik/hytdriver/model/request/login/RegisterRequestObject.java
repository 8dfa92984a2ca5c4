/*
 * Wraps a RegisterRequestParam as the param of a BaseRequestObject; param stays null until
 * setParam.
 */
package com.evlavik.hytdriver.model.request.login;

import com.evlavik.common.model.request.BaseRequestObject;

public class RegisterRequestObject extends BaseRequestObject {
    private RegisterRequestParam param;

    public RegisterRequestParam getParam() {
        return param;
    }

    public void setParam(RegisterRequestParam param) {
        this.param = param;
    }
}
