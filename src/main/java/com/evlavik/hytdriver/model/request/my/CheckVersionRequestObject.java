/*
 * Request wrapper whose parameter slot is typed as AuthRequestParam, so it takes the same
 * parameter objects as AuthRequestObject.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class CheckVersionRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private AuthRequestParam param;

    public AuthRequestParam getParam() {
        return param;
    }

    public void setParam(AuthRequestParam param) {
        this.param = param;
    }
}
