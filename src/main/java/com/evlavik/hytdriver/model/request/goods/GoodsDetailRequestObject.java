/*
 * Goods-detail request that carries one param, keyed by shipper id in the example, on top of the
 * base request; param starts as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

public class GoodsDetailRequestObject extends BaseRequestObject{

    /**
     * param : {"shipperId":"2"}
     */

    private GoodsDetailRequestParam param;

    public GoodsDetailRequestParam getParam() {
        return param;
    }

    public void setParam(GoodsDetailRequestParam param) {
        this.param = param;
    }
}
