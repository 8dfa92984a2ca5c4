/*
 * Holds password change fields: phone, captcha, the login and pay passwords, and a new and an old
 * password. Every field is an independent string. Nothing here checks that new and old differ, or
 * which fields a request fills.
 */
package com.evlavik.hytdriver.model.request.my;

public class UpdateLoginPwdRequestParam {
    private String phone;
    private String captcha;
    private String userPwd;
    private String payPwd;
    private String newPwd;
    private String oldPwd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
