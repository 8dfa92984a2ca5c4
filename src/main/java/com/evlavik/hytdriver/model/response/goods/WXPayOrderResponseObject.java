/*
 * Adds one WXPayOrderResponseParam under the name data to the BaseResponseObject fields; it is
 * null until set.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

public class WXPayOrderResponseObject extends BaseResponseObject{

    private WXPayOrderResponseParam data;

    public WXPayOrderResponseParam getData() {
        return data;
    }

    public void setData(WXPayOrderResponseParam data) {
        this.data = data;
    }
}
