/*
 * Adds one WeChatOrderResponseParam under the name data to the BaseResponseObject fields; it is
 * null until set.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

public class WeChatOrderResponseObject extends BaseResponseObject{

    private WeChatOrderResponseParam data;

    public WeChatOrderResponseParam getData() {
        return data;
    }

    public void setData(WeChatOrderResponseParam data) {
        this.data = data;
    }
}
