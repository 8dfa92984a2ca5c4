/*
 * Holds a phone number and an info text, both strings that stay null until set.
 */
package com.evlavik.hytdriver.model.request.my;

public class JuBaoRequestParam {
    private String phone;
    private String info;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
