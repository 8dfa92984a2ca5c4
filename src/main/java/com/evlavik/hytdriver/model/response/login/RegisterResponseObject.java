/*
 * Wraps one RegisterResponseParam record in the BaseResponseObject fields; the record is null
 * until set and is stored by reference.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

public class RegisterResponseObject extends BaseResponseObject {

    private RegisterResponseParam record;//返回记录对象

    public RegisterResponseParam getRecord() {
        return record;
    }

    public void setRecord(RegisterResponseParam record) {
        this.record = record;
    }
}
