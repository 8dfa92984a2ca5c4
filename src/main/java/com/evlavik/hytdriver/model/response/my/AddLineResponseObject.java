/*
 * Response wrapper that adds one AddLineResponseParam record to the inherited base fields;
 * getRecord returns null until setRecord runs.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

public class AddLineResponseObject extends BaseResponseObject {

    private AddLineResponseParam record;

    public AddLineResponseParam getRecord() {
        return record;
    }

    public void setRecord(AddLineResponseParam record) {
        this.record = record;
    }
}
