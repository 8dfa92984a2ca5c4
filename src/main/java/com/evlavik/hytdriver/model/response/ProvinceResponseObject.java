/*
 * Wraps a list of ProvinceModel records on top of the shared BaseResponseObject fields. recordList
 * is null until set, and the setter keeps the caller's list itself rather than a copy.
 */
package com.evlavik.hytdriver.model.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class ProvinceResponseObject extends BaseResponseObject{

    private List<ProvinceModel> recordList;

    public List<ProvinceModel> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ProvinceModel> recordList) {
        this.recordList = recordList;
    }
}
