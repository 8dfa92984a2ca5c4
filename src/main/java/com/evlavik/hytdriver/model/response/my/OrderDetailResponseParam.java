/*
 * Serializable holder for one order's detail: goods and route text, coordinates of both ends,
 * contact and vehicle data, several numeric-looking strings, and three status values. All state is
 * plain fields with getter and setter pairs and no validation or conversion, so the holder never
 * checks that values agree with each other.
 */
package com.evlavik.hytdriver.model.response.my;

import java.io.Serializable;

public class OrderDetailResponseParam implements Serializable {

    private String info;
    private String goodsName;
    private String origin;
    private String destination;
    private String way;

    /**
     * goodsId, shipperId and goodsorderId are separate identifier strings; no method here links or
     * checks them against each other.
     */
    private String goodsId;
    /**
     * phone and phoneNum are two distinct fields with their own accessors; setting one leaves the
     * other unchanged.
     */
    private String phone;

    private String shipperId;


    /**
     * createdate, loadingDate and driverDate are plain strings with no date parsing, so their
     * format is whatever the setter was given.
     */
    private String createdate;

    /**
     * The four coordinates are primitive doubles that default to 0.0, so an unset position reads
     * as latitude 0, longitude 0 rather than as missing.
     */
    private double orilat;
    private double orilon;
    private double deslat;
    private double deslon;

    private String phoneNum;
    /**
     * userImgurl and goodsImgurl are stored as given text; nothing here loads or checks them.
     */
    private String userImgurl;
    private String name;
    private String carLongType;
    /**
     * weight and the string fields below it, such as freight, deposit, distance and rate, hold
     * text only, so any arithmetic requires the caller to parse them and handle blank or
     * non-numeric values.
     */
    private String weight;



    private String loadingDate;
    private String freight;
    private String deposit;
    private String distance;
    private String payType;
    private String rate;
    private String tradingNum;
    private String deliveryNum;
    private String goodsImgurl;
    /**
     * isComment is a string, not a boolean, so callers compare its text value.
     */
    private String isComment;
    private String goodsorderId;
    /**
     * status is a primitive int defaulting to 0, while shipperStatus and driverStatus are strings
     * defaulting to null; the three are stored independently.
     */
    private int status;

    private String shipperStatus;

    private String driverStatus;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The getter and setter refer to driverDate, which is declared further down; Java lets method
     * bodies use a field declared later in the class, so its position does not matter.
     */
    public String getDriverDate() {
        return driverDate;
    }

    public void setDriverDate(String driverDate) {
        this.driverDate = driverDate;
    }

    /**
     * driverDate is an ordinary instance field despite sitting between the accessors, and starts
     * as null like the other strings.
     */
    private String driverDate;

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public double getOrilat() {
        return orilat;
    }

    public void setOrilat(double orilat) {
        this.orilat = orilat;
    }

    public double getOrilon() {
        return orilon;
    }

    public void setOrilon(double orilon) {
        this.orilon = orilon;
    }

    public double getDeslat() {
        return deslat;
    }

    public void setDeslat(double deslat) {
        this.deslat = deslat;
    }

    public double getDeslon() {
        return deslon;
    }

    public void setDeslon(double deslon) {
        this.deslon = deslon;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTradingNum() {
        return tradingNum;
    }

    public void setTradingNum(String tradingNum) {
        this.tradingNum = tradingNum;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getGoodsImgurl() {
        return goodsImgurl;
    }

    public void setGoodsImgurl(String goodsImgurl) {
        this.goodsImgurl = goodsImgurl;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getGoodsorderId() {
        return goodsorderId;
    }

    public void setGoodsorderId(String goodsorderId) {
        this.goodsorderId = goodsorderId;
    }

    /**
     * Returns the raw int; no meaning is assigned to its values here.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; there is no range check and no link to the string status fields.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getShipperStatus() {
        return shipperStatus;
    }

    public void setShipperStatus(String shipperStatus) {
        this.shipperStatus = shipperStatus;
    }
}
