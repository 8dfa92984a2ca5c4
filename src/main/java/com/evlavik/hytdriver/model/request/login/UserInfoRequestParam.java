/*
 * Carries one user id, given to the constructor or set later; otherwise it is null.
 */
package com.evlavik.hytdriver.model.request.login;

public class UserInfoRequestParam {
    private String userId;

    public UserInfoRequestParam() {
    }

    public UserInfoRequestParam(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
