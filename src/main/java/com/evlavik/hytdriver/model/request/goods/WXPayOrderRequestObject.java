/*
 * Payment order request that wraps one param, holding an amount as a string in the example, on top
 * of the base request; param starts as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 微信下单
 */

public class WXPayOrderRequestObject extends BaseRequestObject {

    /**
     * param : {"money":"1111"}
     */

    private WXPayOrderRequestParam param;

    public WXPayOrderRequestParam getParam() {
        return param;
    }

    public void setParam(WXPayOrderRequestParam param) {
        this.param = param;
    }
}
