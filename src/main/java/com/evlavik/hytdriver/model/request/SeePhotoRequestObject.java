/*
 * Request body that adds one photo query param to the common base request; param stays null until
 * setParam is called, and the setter stores the reference it is given.
 */
package com.evlavik.hytdriver.model.request;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 要看点什么呢
 */
public class SeePhotoRequestObject extends BaseRequestObject {

    /**
     * param : {"fid":"GT61841","userId":"GT61841","driverId":"123"}
     */

    private SeePhotoRequestParam param;

    public SeePhotoRequestParam getParam() {
        return param;
    }

    public void setParam(SeePhotoRequestParam param) {
        this.param = param;
    }
}
