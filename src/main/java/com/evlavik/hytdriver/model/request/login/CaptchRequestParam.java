/*
 * Holds a phone number and two separate type strings, actionType and type. All are free strings
 * that stay null until set.
 */
package com.evlavik.hytdriver.model.request.login;

public class CaptchRequestParam {
    private String actionType;
    private String phone;
    private String type;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
