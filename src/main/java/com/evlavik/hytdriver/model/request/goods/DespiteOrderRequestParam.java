/*
 * Serializable param for accepting a supply order, holding shipper, driver and supply-goods ids as
 * strings. Each field is read and written through a plain accessor, with no checks, and starts as
 * null.
 */
package com.evlavik.hytdriver.model.request.goods;

import java.io.Serializable;

/**
 * @Description 接了这单的实体类
 */
public class DespiteOrderRequestParam implements Serializable{
    /**
     * shipperId : ddd
     * driverId : gg
     */

    private String shipperId;
    private String driverId;
    /**
     * Not part of the example in the field comment, but as a non-transient field it is serialized
     * together with the two ids.
     */
    private String supplygoodsId;

    public String getSupplygoodsId() {
        return supplygoodsId;
    }

    public void setSupplygoodsId(String supplygoodsId) {
        this.supplygoodsId = supplygoodsId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }
}
