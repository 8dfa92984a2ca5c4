/*
 * Order request that wraps one param with platform auth, pay way, supply-goods id and payment
 * type, as in the example, on top of the base request; param starts as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 微信下单请求
 */
public class WeChatOrderRequestObject extends BaseRequestObject {

    /**
     * param : {"platformAuth":"ddd","payWay":1,"supplygoodsId":"1","paymentType":3}
     */

    private WeChatOrderRequestParam param;

    public WeChatOrderRequestParam getParam() {
        return param;
    }

    public void setParam(WeChatOrderRequestParam param) {
        this.param = param;
    }
}
