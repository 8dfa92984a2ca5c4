/*
 * Carries one type string, given to the constructor or set later.
 */
package com.evlavik.hytdriver.model.request.my;

public class MyNoticeRequestParam {
    private String type;

    public MyNoticeRequestParam() {
    }

    public MyNoticeRequestParam(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
