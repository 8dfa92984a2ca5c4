/*
 * Serializable holder for one line entry: an id, origin and destination values with their names
 * and three type fields on each side, plus a count and a goods number. Every field is private and
 * read or written only through a plain getter and setter pair with no checks, so string fields
 * stay null and totalCount stays 0 until set.
 */
package com.evlavik.hytdriver.model.response.my;

import java.io.Serializable;

public class MyLineResponseParam implements Serializable {

    private String id;
    private String carLongType;
    private String destination;
    private String origin;
    /**
     * The three origin type fields and the three destination type fields below are independent
     * strings; nothing here fills one from another.
     */
    private String oriType;
    private String oriType2;
    private String oriType3;
    private String originName;
    private String destinationName;
    private String desType;
    private String desType2;
    private String desType3;
    /**
     * totalCount is a primitive int, so an unset value reads as 0 and cannot be told apart from a
     * real zero, unlike the string fields which read as null.
     */
    private int totalCount;
    /**
     * goodsNum is a string rather than a number, so callers must parse it themselves.
     */
    private String goodsNum;
    public String getOriType() {
        return oriType;
    }

    public void setOriType(String oriType) {
        this.oriType = oriType;
    }

    public String getOriType2() {
        return oriType2;
    }

    public void setOriType2(String oriType2) {
        this.oriType2 = oriType2;
    }

    public String getOriType3() {
        return oriType3;
    }

    public void setOriType3(String oriType3) {
        this.oriType3 = oriType3;
    }

    public String getDesType() {
        return desType;
    }

    public void setDesType(String desType) {
        this.desType = desType;
    }

    public String getDesType2() {
        return desType2;
    }

    public void setDesType2(String desType2) {
        this.desType2 = desType2;
    }

    public String getDesType3() {
        return desType3;
    }

    public void setDesType3(String desType3) {
        this.desType3 = desType3;
    }



    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }
}
