/*
 * Plain data holder for the profile of a goods poster: name, picture, company and address, two
 * counts kept as text, a list of labels, and three integer tallies with a double rate. It has only
 * getters and setters, so rate is not worked out from goodNum, middleNum and badNum here and may
 * disagree with them.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.hytdriver.model.response.LabelMapContent;
import java.util.List;

public class GoodsHolderResponseParam {
    private String name;
    private String imgurl;
    private String createdate;
    private String companyName;
    private String companyAddrDetail;
    private String deliveryNum;
    private String tradingNum;
    /**
     * labelMap is stored and returned by reference, so changing the list that getLabelMap returns
     * changes this object's list as well; it is null until set.
     */
    private List<LabelMapContent> labelMap;
    /**
     * The three tallies are primitives and read 0 when never set, so a profile whose tallies are
     * all truly 0 looks the same as one that was never filled.
     */
    private int goodNum;
    private int middleNum;
    private int badNum;
    private double rate;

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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddrDetail() {
        return companyAddrDetail;
    }

    public void setCompanyAddrDetail(String companyAddrDetail) {
        this.companyAddrDetail = companyAddrDetail;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getTradingNum() {
        return tradingNum;
    }

    public void setTradingNum(String tradingNum) {
        this.tradingNum = tradingNum;
    }

    public List<LabelMapContent> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(List<LabelMapContent> labelMap) {
        this.labelMap = labelMap;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getMiddleNum() {
        return middleNum;
    }

    public void setMiddleNum(int middleNum) {
        this.middleNum = middleNum;
    }

    public int getBadNum() {
        return badNum;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
