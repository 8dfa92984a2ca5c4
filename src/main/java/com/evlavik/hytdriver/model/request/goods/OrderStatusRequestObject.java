/*
 * Request that reports an order's tracking status, such as arrival at or departure from the
 * loading place, by wrapping one param on top of the base request; param starts as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 告诉后台当前货源的状态  司机到达装货地 还是 离开装货地 的请求体
 */
public class OrderStatusRequestObject extends BaseRequestObject {

    /**
     * param : {"orderId":"il39409","logisticsTrackingTypeId":"ddd"}
     */

    private OrderStatusRequestParam param;

    public OrderStatusRequestParam getParam() {
        return param;
    }

    public void setParam(OrderStatusRequestParam param) {
        this.param = param;
    }
}
