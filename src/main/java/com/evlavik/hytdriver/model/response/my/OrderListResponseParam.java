/*
 * Plain data holder for one row of an order list: a user picture and name, the route and cargo,
 * money terms, dates, the order, goods and shipper ids, and four integer status fields. Text
 * values are kept unparsed and may be null, while the four ints are primitives that read 0 when
 * never set. No logic links the status fields to each other.
 */
package com.evlavik.hytdriver.model.response.my;

public class OrderListResponseParam {
    private String userImgurl;
    private String name;
    private String origin;
    private String destination;
    private String carLongType;
    private String weight;
    private String goodsName;
    private String way;
    private String freight;
    private String loadingDate;
    private String info;
    private String createdate;
    /**
     * goodsorderId, goodsId and shipperid are all plain Strings, so the compiler cannot catch one
     * of them being passed where another is expected.
     */
    private String goodsorderId;
    private String goodsId;
    private String shipperid;
    /**
     * driverDate is text kept apart from createdate and loadingDate; nothing here orders or
     * compares the three dates.
     */
    private String driverDate;
    /**
     * status, driverStatus and shipperStatus are independent ints with no values defined here.
     * Setting one never changes another, so a caller has to look at all three to decide what state
     * to show.
     */
    private int status;
    private int driverStatus;
    private int shipperStatus;
    /**
     * isComment is an int, not a boolean, so any value can be stored, not only 0 and 1; an
     * instance that was never set reads 0.
     */
    private int isComment;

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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getGoodsorderId() {
        return goodsorderId;
    }

    public void setGoodsorderId(String goodsorderId) {
        this.goodsorderId = goodsorderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShipperid() {
        return shipperid;
    }

    public void setShipperid(String shipperid) {
        this.shipperid = shipperid;
    }

    public String getDriverDate() {
        return driverDate;
    }

    public void setDriverDate(String driverDate) {
        this.driverDate = driverDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public int getShipperStatus() {
        return shipperStatus;
    }

    public void setShipperStatus(int shipperStatus) {
        this.shipperStatus = shipperStatus;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }
}
