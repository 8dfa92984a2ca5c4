/*
 * Request wrapper holding one AddLineRequestParam beside the base request data; the parameter
 * stays null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class AddLineRequestObject extends BaseRequestObject {

    /**
     * 请求参数对象
     */
    private AddLineRequestParam param;

    public AddLineRequestParam getParam() {
        return param;
    }

    public void setParam(AddLineRequestParam param) {
        this.param = param;
    }
}
