/*
 * Holds the filters for a goods list query as plain strings. They cover query type, origin and
 * destination with their type fields, vehicle length type, coordinates, user, lingId and goods id.
 * Nothing is validated or defaulted, and every field is null until set.
 */
package com.evlavik.hytdriver.model.request.goods;

public class GoodsHistoryListRequestParam {
    private String queryType;
    private String origin;
    private String destination;
    /**
     * oriType and desType pair with origin and destination; their allowed values are not defined
     * here.
     */
    private String oriType;
    private String desType;
    private String carLongType;
    /**
     * Coordinates are Strings here, unlike the doubles in UpdateLocationRequestParam, so callers
     * format them, for example String.valueOf(30.5).
     */
    private String lat;
    private String lon;
    private String userId;
    private String lingId;
    private String goodsId;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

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

    public String getOriType() {
        return oriType;
    }

    public void setOriType(String oriType) {
        this.oriType = oriType;
    }

    public String getDesType() {
        return desType;
    }

    public void setDesType(String desType) {
        this.desType = desType;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLingId() {
        return lingId;
    }

    public void setLingId(String lingId) {
        this.lingId = lingId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
