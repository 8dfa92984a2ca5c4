/*
 * Request wrapper holding one MyLineRequestParam beside the base request data; the parameter stays
 * null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class MyLineRequestObject extends BaseRequestObject {

    /**
     * 请求参数对象
     */
    private MyLineRequestParam param;

    public MyLineRequestParam getParam() {
        return param;
    }

    public void setParam(MyLineRequestParam param) {
        this.param = param;
    }
}
