/*
 * Carries one goods id, which is null until set.
 */
package com.evlavik.hytdriver.model.request.goods;

public class OrderDetailRequestParam {
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
