/*
 * Serializable parameter bundle of six string fields, namely amount, shipper id, supply-goods id,
 * password, driver id and pay type, each with a plain getter and setter that store and return the
 * value unchanged.
 */
package com.evlavik.hytdriver.model.request.my;

import java.io.Serializable;

public class DepositeRequestParam implements Serializable {


    /**
     * The amount is kept as text, so no numeric parsing, rounding or range check happens in this
     * class.
     */
    private String money;

    private String shipperId;

    private String supplygoodsId;

    private String passWord;

    private String driverId;

    /**
     * Pay type is a free string; no set of allowed values is enforced here.
     */
    private String payType;


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getSupplygoodsId() {
        return supplygoodsId;
    }

    public void setSupplygoodsId(String supplygoodsId) {
        this.supplygoodsId = supplygoodsId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
