/*
 * Adds a single GoodsDetailResponseParam under the name param to the BaseResponseObject fields; it
 * is null until set.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

public class GoodsDetailResponseObject extends BaseResponseObject{

    private GoodsDetailResponseParam param;

    public GoodsDetailResponseParam getParam() {
        return param;
    }

    public void setParam(GoodsDetailResponseParam param) {
        this.param = param;
    }
}
