/*
 * Reuses LoginResponseParam as its record, so an updated profile has the same shape as a login
 * result, including the fields inherited from BaseUserModel.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

public class UpdateUserInfoResponseObject extends BaseResponseObject{

    private LoginResponseParam record;

    public LoginResponseParam getRecord() {
        return record;
    }

    public void setRecord(LoginResponseParam record) {
        this.record = record;
    }
}
