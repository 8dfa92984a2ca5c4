/*
 * Dictionary request body: the shared BaseRequestObject fields plus the param holding the
 * requested type.
 */
package com.evlavik.common.model.request;

public class AppDicInfoRequestObject extends BaseRequestObject {
    private AppDicInfoParam param;

    public AppDicInfoParam getParam() {
        return param;
    }

    public void setParam(AppDicInfoParam param) {
        this.param = param;
    }
}
