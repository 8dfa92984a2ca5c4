/*
 * Response wrapper carrying one order detail record over the base response fields; getRecord
 * returns null until setRecord runs.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

public class OrderDetailResponseObject extends BaseResponseObject {

    private OrderDetailResponseParam record;

    public OrderDetailResponseParam getRecord() {
        return record;
    }

    public void setRecord(OrderDetailResponseParam record) {
        this.record = record;
    }
}
