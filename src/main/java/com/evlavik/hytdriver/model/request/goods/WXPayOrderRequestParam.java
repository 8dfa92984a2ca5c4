/*
 * Carries the amount as a String, so formatting is left to the caller.
 */
package com.evlavik.hytdriver.model.request.goods;

public class WXPayOrderRequestParam {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
