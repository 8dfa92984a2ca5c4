/*
 * Request wrapper holding one CaptchRequestParam beside the base request data; the parameter stays
 * null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.login;

import com.evlavik.common.model.request.BaseRequestObject;

public class CaptchRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private CaptchRequestParam param;

    public CaptchRequestParam getParam() {
        return param;
    }

    public void setParam(CaptchRequestParam param) {
        this.param = param;
    }
}
