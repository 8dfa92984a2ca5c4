/*
 * Request wrapper holding one UpdateUserInfoRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class UpdateUserInfoRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private UpdateUserInfoRequestParam param;

    public UpdateUserInfoRequestParam getParam() {
        return param;
    }

    public void setParam(UpdateUserInfoRequestParam param) {
        this.param = param;
    }
}
