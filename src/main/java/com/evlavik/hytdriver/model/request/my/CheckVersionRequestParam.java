/*
 * Serializable parameter type declaring four private string fields: login name, login password,
 * captcha and a type value.
 */
package com.evlavik.hytdriver.model.request.my;

import java.io.Serializable;

public class CheckVersionRequestParam implements Serializable {
    /**
     * 登录账号，手机号
     */
    private String loginName;

    /**
     * 登录密码
     */
    private String userPwd;

    /**
     * 验证码
     */
    private String captch;

    private String type;
}
