/*
 * Holds a route: origin, destination and vehicle length type, all strings that are null until set.
 */
package com.evlavik.hytdriver.model.request.my;

public class AddLineRequestParam {
    private String origin;
    private String destination;
    /**
     * Same field name as in GoodsHistoryListRequestParam, and also kept as a String.
     */
    private String carLongType;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }
}
