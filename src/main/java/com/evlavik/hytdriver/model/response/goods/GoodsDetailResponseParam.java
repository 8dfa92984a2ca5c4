/*
 * Plain data holder for the detail of one goods listing: the user who posted it, the route from
 * origin to destination with both ends' coordinates, the cargo, and its money terms. Every value
 * except the four coordinates is kept as a String, so amounts, counts and distance reach callers
 * as text and must be parsed wherever arithmetic is needed. There is no logic beyond getters and
 * setters, and no field is checked or given a default, so any String field may be null.
 */
package com.evlavik.hytdriver.model.response.goods;

public class GoodsDetailResponseParam {
    private String userId;
    private String phone;
    private String name;
    private String imgurl;
    private String origin;
    private String destination;
    private String carLongType;
    private String goodsName;
    private String loadingDate;
    private String way;
    private String payType;
    /**
     * freight and deposit are held as text, so any numeric use needs parsing first; compared as
     * Strings, "9" sorts after "10".
     */
    private String freight;
    private String deposit;
    private String info;
    /**
     * rate is a String here, but GoodsHolderResponseParam keeps its rate as a double, so moving a
     * value between the two needs a conversion.
     */
    private String rate;
    /**
     * tradingNum and deliveryNum are text, like the fields of the same name in
     * GoodsHolderResponseParam, so they can be copied across without conversion.
     */
    private String tradingNum;
    private String deliveryNum;
    /**
     * distance is stored as given; nothing here works it out from the coordinates below or checks
     * it against them.
     */
    private String distance;
    /**
     * orilat and orilon place the origin, and deslat and deslon place the destination. As
     * primitives they start at 0.0 and can never be null, so an instance whose coordinates were
     * never set reads 0.0, 0.0, which cannot be told apart from a real point at zero.
     */
    private double orilat;
    private double orilon;
    private double deslat;
    private double deslon;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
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

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
}
