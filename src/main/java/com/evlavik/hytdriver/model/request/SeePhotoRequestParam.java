/*
 * Holds a goods id and an image height and width; the int sizes are 0 until set.
 */
package com.evlavik.hytdriver.model.request;

public class SeePhotoRequestParam {
    private String goodsId;
    private int imageHeight;
    private int imageWidth;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
}
