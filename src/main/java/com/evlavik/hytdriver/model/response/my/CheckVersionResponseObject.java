/*
 * Response wrapper holding one CheckVersionResponseParam record on top of the base response;
 * getRecord returns null until it is set.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

public class CheckVersionResponseObject extends BaseResponseObject {

    private CheckVersionResponseParam record;

    public CheckVersionResponseParam getRecord() {
        return record;
    }

    public void setRecord(CheckVersionResponseParam record) {
        this.record = record;
    }
}
