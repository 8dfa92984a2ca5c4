/*
 * Wraps one PayOrderRequestEntity under the name param; the reference is stored exactly as given
 * and may be null.
 */
package com.evlavik.hytdriver.model.response.goods;

public class WeChatOrderResponseParam {
    private PayOrderRequestEntity param;

    public PayOrderRequestEntity getParam() {
        return param;
    }

    public void setParam(PayOrderRequestEntity param) {
        this.param = param;
    }
}
