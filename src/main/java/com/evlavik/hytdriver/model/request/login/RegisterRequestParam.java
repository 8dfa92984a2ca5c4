/*
 * Holds the registration fields: phone, captch code, login password, invitation code and a numeric
 * type. None of them is validated here.
 */
package com.evlavik.hytdriver.model.request.login;

public class RegisterRequestParam {
    private String phone;
    private String captch;
    private String loginPwd;
    /**
     * An int here, unlike the String type fields elsewhere, so it is 0 when never set.
     */
    private int type;
    private String invitationCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptch() {
        return captch;
    }

    public void setCaptch(String captch) {
        this.captch = captch;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
