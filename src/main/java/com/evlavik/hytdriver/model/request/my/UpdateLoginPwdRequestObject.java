/*
 * Request wrapper holding one UpdateLoginPwdRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class UpdateLoginPwdRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private UpdateLoginPwdRequestParam param;

    public UpdateLoginPwdRequestParam getParam() {
        return param;
    }

    public void setParam(UpdateLoginPwdRequestParam param) {
        this.param = param;
    }
}
