/*
 * Request that wraps one order-acceptance param, holding shipper and driver ids in the example, on
 * top of the base request; param starts null and is stored by reference.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;

/**
 * @Description 接了这单
 */
public class DespiteOrderRequestObject extends BaseRequestObject {

    /**
     * param : {"shipperId":"ddd","driverId":"gg"}
     */

    private DespiteOrderRequestParam param;

    public DespiteOrderRequestParam getParam() {
        return param;
    }

    public void setParam(DespiteOrderRequestParam param) {
        this.param = param;
    }
}
