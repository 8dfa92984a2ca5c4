/*
 * Adds one SeePhotoResponseParam record to the common BaseResponseObject fields; the record is
 * null until set and is stored by reference.
 */
package com.evlavik.hytdriver.model.response;

import com.evlavik.common.model.response.BaseResponseObject;

public class SeePhotoResponseObject extends BaseResponseObject{

    private SeePhotoResponseParam record;

    public SeePhotoResponseParam getRecord() {
        return record;
    }

    public void setRecord(SeePhotoResponseParam record) {
        this.record = record;
    }
}
