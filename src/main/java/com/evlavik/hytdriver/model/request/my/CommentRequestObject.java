/*
 * Wraps a CommentRequestParam as the param of a BaseRequestObject; param is null until setParam.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * 提交评价 param : {"orderId","shipperId","star":5,"content"}
 */
public class CommentRequestObject extends BaseRequestObject {
    private CommentRequestParam param;

    public CommentRequestParam getParam() {
        return param;
    }

    public void setParam(CommentRequestParam param) {
        this.param = param;
    }
}
