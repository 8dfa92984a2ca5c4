/*
 * Wraps a single LoginResponseParam record in the BaseResponseObject fields; the record is null
 * until set.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

public class LoginResponseObject extends BaseResponseObject{

    private LoginResponseParam record;

    public LoginResponseParam getRecord() {
        return record;
    }

    public void setRecord(LoginResponseParam record) {
        this.record = record;
    }
}
