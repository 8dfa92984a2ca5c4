/*
 * Holds a user id and a phone number as Strings, both null until set, with no checks on either
 * value.
 */
package com.evlavik.hytdriver.model.response.login;

public class RegisterResponseParam {
    private String userId;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
