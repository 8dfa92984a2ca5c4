/*
 * Holds the login fields: a type, the login name, the password and a captch code. All are plain
 * strings that stay null until set. Which fields a given type needs is not decided in this class.
 */
package com.evlavik.hytdriver.model.request.login;

public class LoginRequestParam {
    private String type;
    private String loginName;
    private String userPwd;
    private String captch;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getCaptch() {
        return captch;
    }

    public void setCaptch(String captch) {
        this.captch = captch;
    }
}
