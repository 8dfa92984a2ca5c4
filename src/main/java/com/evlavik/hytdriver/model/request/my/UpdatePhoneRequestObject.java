/*
 * Request wrapper holding one UpdatePhoneRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class UpdatePhoneRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private UpdatePhoneRequestParam param;

    public UpdatePhoneRequestParam getParam() {
        return param;
    }

    public void setParam(UpdatePhoneRequestParam param) {
        this.param = param;
    }
}
