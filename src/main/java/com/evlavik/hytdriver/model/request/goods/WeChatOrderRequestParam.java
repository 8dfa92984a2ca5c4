/*
 * Pairs an order id with a trade type string. Both are null until set, and neither is checked.
 */
package com.evlavik.hytdriver.model.request.goods;

public class WeChatOrderRequestParam {
    private String orderId;
    private String tradeType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
