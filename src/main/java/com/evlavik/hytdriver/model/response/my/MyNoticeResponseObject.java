/*
 * Response holding a list of notice records together with a total count and a first query time
 * string; the list is returned by reference and is null until set.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class MyNoticeResponseObject extends BaseResponseObject {

    /**
     * Primitive int, so it reads 0 when unset, even if recordList is null.
     */
    private int totalCount;
    private String firstQueryTime;
    private List<MyNoticeResponseParam> recordList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

    public List<MyNoticeResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<MyNoticeResponseParam> recordList) {
        this.recordList = recordList;
    }
}
