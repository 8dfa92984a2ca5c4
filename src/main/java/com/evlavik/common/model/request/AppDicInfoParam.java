/*
 * Carries requestType for the dictionary request built in BaseActivity.requestDicDataIndex.
 */
package com.evlavik.common.model.request;

public class AppDicInfoParam {
    private String requestType;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
