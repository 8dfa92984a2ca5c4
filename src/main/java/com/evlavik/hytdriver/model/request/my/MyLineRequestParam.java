/*
 * Carries one user id, given to the constructor or set later; otherwise it is null.
 */
package com.evlavik.hytdriver.model.request.my;

public class MyLineRequestParam {
    private String userId;

    public MyLineRequestParam() {
    }

    public MyLineRequestParam(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
