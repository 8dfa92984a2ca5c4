/*
 * Serializable filter for the goods list: an area id built from levels joined by #, a line id, a
 * vehicle-length type and a position. The accessors are plain and do no checks; the strings start
 * as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import java.io.Serializable;

/**
 * @Description 需要的参数
 */
public class GoodsListRequestParam implements Serializable{
    /**
     * areaId : 省#市#区县
     * lingId : null
     * carLongType : 你要什么类型？就填给我
     * lat : 232323.555
     * lon : 233443.5577
     */

    private String areaId;
    private String lingId;
    private String carLongType;
    /**
     * lat and lon are primitive doubles, so an unset coordinate reads as 0.0 rather than null,
     * unlike the string fields.
     */
    private double lat;
    private double lon;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLingId() {
        return lingId;
    }

    public void setLingId(String lingId) {
        this.lingId = lingId;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
