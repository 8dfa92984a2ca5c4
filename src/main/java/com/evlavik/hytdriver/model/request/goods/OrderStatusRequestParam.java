/*
 * Pairs an order id with a status string. The two-argument constructor sets both, and the empty
 * one leaves both null.
 */
package com.evlavik.hytdriver.model.request.goods;

public class OrderStatusRequestParam {
    private String orderId;
    /**
     * Kept as a free String; the permitted values are not defined here.
     */
    private String status;

    public OrderStatusRequestParam() {
    }

    public OrderStatusRequestParam(String orderId, String status) {
        this.orderId = orderId;
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
