/*
 * Carries one free-text content string, which is null until set.
 */
package com.evlavik.hytdriver.model.request.my;

public class FeedBackRequestParam {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
