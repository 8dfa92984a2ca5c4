/*
 * Plain data holder for one entry of a goods history list: the goods id and a record value, the
 * poster's name, picture and two phone fields, the route, the cargo and its terms, and the
 * creation and last-viewed dates. Every field is a String with no parsing, validation or default,
 * so dates, weights and amounts arrive as raw text and any of them may be null. Unlike
 * GoodsDetailResponseParam it carries no coordinates, so nothing here can place the route on a
 * map.
 */
package com.evlavik.hytdriver.model.response.goods;

public class GoodsHistoryResponseParam {
    /**
     * goodsId and record are independent Strings; nothing here ties one to the other, so neither
     * can stand in for the other.
     */
    private String goodsId;
    private String record;
    private String userId;
    private String name;
    private String imgurl;
    /**
     * phone and phoneNum are two separate fields with no rule between them. Setting one never
     * changes the other, so a caller has to read whichever one was filled.
     */
    private String phone;
    private String phoneNum;
    private String origin;
    private String destination;
    private String carLongType;
    /**
     * weight, like freight, is text and has to be parsed before any arithmetic.
     */
    private String weight;
    private String goodsName;
    private String way;
    private String freight;
    private String info;
    /**
     * loadingDate, createdate and lastLookDate are text. Sorting them as Strings orders them by
     * character, which matches time order only if every value uses one fixed-width format.
     */
    private String loadingDate;
    private String createdate;
    private String tradingNum;
    private String deposit;
    private String lastLookDate;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getTradingNum() {
        return tradingNum;
    }

    public void setTradingNum(String tradingNum) {
        this.tradingNum = tradingNum;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLastLookDate() {
        return lastLookDate;
    }

    public void setLastLookDate(String lastLookDate) {
        this.lastLookDate = lastLookDate;
    }
}
