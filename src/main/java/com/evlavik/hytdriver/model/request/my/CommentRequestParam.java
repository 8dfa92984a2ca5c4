/*
 * Holds one review: order and shipper ids, an int star rating and text content.
 */
package com.evlavik.hytdriver.model.request.my;

public class CommentRequestParam {
    private String orderId;
    private String shipperId;
    /**
     * No range check is made here, and the rating is 0 if never set.
     */
    private int star;
    private String content;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
