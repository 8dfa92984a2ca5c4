/*
 * Holds one imgurl string, which is null until set.
 */
package com.evlavik.hytdriver.model.response;

public class SeePhotoResponseParam {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
