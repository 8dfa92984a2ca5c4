/*
 * Payment request that carries one param on top of the base request; the setter stores the
 * reference it is given, and param is null until set.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 调用微信支付
 */

public class WXPayRequestObject extends BaseRequestObject {

    private WXPayRequestParam param;

    public WXPayRequestParam getParam() {
        return param;
    }

    public void setParam(WXPayRequestParam param) {
        this.param = param;
    }
}
