/*
 * Adds one GoodsHolderResponseParam record to the BaseResponseObject fields. The record is null
 * until set and is kept by reference.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

public class GoodsHolderResponseObject extends BaseResponseObject{

    private GoodsHolderResponseParam record;

    public GoodsHolderResponseParam getRecord() {
        return record;
    }

    public void setRecord(GoodsHolderResponseParam record) {
        this.record = record;
    }
}
