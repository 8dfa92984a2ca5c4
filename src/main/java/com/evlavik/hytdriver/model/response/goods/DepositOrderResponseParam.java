/*
 * Holds an order id and paramStr, a string this class neither parses nor checks.
 */
package com.evlavik.hytdriver.model.response.goods;

public class DepositOrderResponseParam {
    private String orderId;
    private String paramStr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }
}
