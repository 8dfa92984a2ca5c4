/*
 * Request wrapper holding one FeedBackRequestParam beside the base request data; the parameter
 * stays null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class FeedBackRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private FeedBackRequestParam param;

    public FeedBackRequestParam getParam() {
        return param;
    }

    public void setParam(FeedBackRequestParam param) {
        this.param = param;
    }
}
