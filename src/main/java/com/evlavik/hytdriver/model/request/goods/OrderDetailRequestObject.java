/*
 * Order-detail request that carries one param, with order and driver ids in the example, on top of
 * the base request; param starts as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 获取订单详情的请求
 */
public class OrderDetailRequestObject extends BaseRequestObject {

    /**
     * param : {"orderId":"GT58130","driverId":"123"}
     */

    private OrderDetailRequestParam param;

    public OrderDetailRequestParam getParam() {
        return param;
    }

    public void setParam(OrderDetailRequestParam param) {
        this.param = param;
    }
}
