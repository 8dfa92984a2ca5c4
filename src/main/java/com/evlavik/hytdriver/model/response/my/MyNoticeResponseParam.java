/*
 * Plain data holder for one notice: its content text, a creation date as a String, and recordId.
 * None of the three is parsed or checked, and each stays null until set.
 */
package com.evlavik.hytdriver.model.response.my;

public class MyNoticeResponseParam {
    private String content;
    private String createdate;
    private String recordId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
