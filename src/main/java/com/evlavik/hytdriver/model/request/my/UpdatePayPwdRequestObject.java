/*
 * Request wrapper holding one UpdatePayPwdRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class UpdatePayPwdRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private UpdatePayPwdRequestParam param;

    public UpdatePayPwdRequestParam getParam() {
        return param;
    }

    public void setParam(UpdatePayPwdRequestParam param) {
        this.param = param;
    }
}
