/*
 * Response wrapper for a list of line records; the list is stored and returned as the same
 * reference, and is null until set.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class MyLineResponseObject extends BaseResponseObject {
    private List<MyLineResponseParam> recordList;

    public List<MyLineResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<MyLineResponseParam> recordList) {
        this.recordList = recordList;
    }
}
