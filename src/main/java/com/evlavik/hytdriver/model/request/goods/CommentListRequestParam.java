/*
 * Carries only a shipper id, which is null until set.
 */
package com.evlavik.hytdriver.model.request.goods;

public class CommentListRequestParam {
    private String shipperId;

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }
}
