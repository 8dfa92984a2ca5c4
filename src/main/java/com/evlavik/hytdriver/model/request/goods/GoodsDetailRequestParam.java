/*
 * Carries one goods id, given to the constructor or set later; otherwise it is null.
 */
package com.evlavik.hytdriver.model.request.goods;

public class GoodsDetailRequestParam {
    private String goodsId;

    public GoodsDetailRequestParam() {
    }

    public GoodsDetailRequestParam(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
