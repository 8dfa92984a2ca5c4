/*
 * Request wrapper that carries one location update param on top of the shared base request; the
 * field comment shows its shape, with user, equipment and order ids, coordinates and distance.
 */
package com.evlavik.hytdriver.model.request;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 更新地址的请求
 */
public class UpdateLocationRequestObject extends BaseRequestObject {

    /**
     * param : {"userId":"123456","equipmentId":"1234567","orderId":"1234","lat":12,"lng":12,"distance":12}
     */

    private UpdateLocationRequestParam param;

    public UpdateLocationRequestParam getParam() {
        return param;
    }

    public void setParam(UpdateLocationRequestParam param) {
        this.param = param;
    }
}
