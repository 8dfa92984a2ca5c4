/*
 * Serializable holder for the logged-in user's token, id, name and phone. UserCache writes and
 * reads it as a whole, so changing its fields can make an existing saved file unreadable, and
 * UserCache.getUser then returns null.
 */
package com.evlavik.common.model;

import java.io.Serializable;

/**
 * 登录用户基础信息
 */
public class BaseUserModel implements Serializable {
    private String token;
    private String userId;
    private String name;
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
