/*
 * Keeps the captcha string in a field of its own and overrides the base accessors. Any call made
 * through a BaseResponseObject reference therefore dispatches to this field.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

/**
 *获取短信验证码返回json对象
 */
public class CaptchResponseObject extends BaseResponseObject{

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
