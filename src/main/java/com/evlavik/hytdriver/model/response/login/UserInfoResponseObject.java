/*
 * Wraps one UserInfoResponseParam record in the BaseResponseObject fields; the record is null
 * until set and is stored by reference.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

public class UserInfoResponseObject extends BaseResponseObject{

    private UserInfoResponseParam record;

    public UserInfoResponseParam getRecord() {
        return record;
    }

    public void setRecord(UserInfoResponseParam record) {
        this.record = record;
    }
}
