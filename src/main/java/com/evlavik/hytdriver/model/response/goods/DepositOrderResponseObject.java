/*
 * Carries two independent DepositOrderResponseParam slots, record and param, beside the
 * BaseResponseObject fields. Setting one leaves the other null.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

public class DepositOrderResponseObject extends BaseResponseObject{

    private DepositOrderResponseParam record;
    private DepositOrderResponseParam param;

    public DepositOrderResponseParam getRecord() {
        return record;
    }

    public void setRecord(DepositOrderResponseParam record) {
        this.record = record;
    }

    public DepositOrderResponseParam getParam() {
        return param;
    }

    public void setParam(DepositOrderResponseParam param) {
        this.param = param;
    }
}
