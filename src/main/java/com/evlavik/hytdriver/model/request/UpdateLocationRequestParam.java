/*
 * Holds one location update: the user, equipment and order ids, plus latitude, longitude and
 * distance as doubles. An unset double stays 0.0, which cannot be told apart from a real zero.
 */
package com.evlavik.hytdriver.model.request;

public class UpdateLocationRequestParam {
    private String userId;
    private String equipmentId;
    private String orderId;
    private double lat;
    private double lng;
    /**
     * Stored as given; this class does no computation or unit conversion.
     */
    private double distance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
