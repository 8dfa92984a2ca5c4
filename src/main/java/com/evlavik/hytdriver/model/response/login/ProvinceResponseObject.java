/*
 * Holds one captcha string and overrides the BaseResponseObject captcha accessors so base-typed
 * calls use this field; unlike the response-package class of the same name, it has no province
 * list.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

public class ProvinceResponseObject extends BaseResponseObject {

    private String captcha;

    @Override
    public String getCaptcha() {
        return captcha;
    }

    @Override
    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

}
