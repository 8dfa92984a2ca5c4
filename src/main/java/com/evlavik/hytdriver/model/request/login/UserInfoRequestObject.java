/*
 * Request wrapper holding one UserInfoRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.login;

import com.evlavik.common.model.request.BaseRequestObject;

public class UserInfoRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private UserInfoRequestParam param;

    public UserInfoRequestParam getParam() {
        return param;
    }

    public void setParam(UserInfoRequestParam param) {
        this.param = param;
    }
}
