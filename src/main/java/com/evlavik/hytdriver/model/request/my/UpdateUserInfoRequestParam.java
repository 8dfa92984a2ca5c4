/*
 * Serializable bundle of thirteen profile fields: driver name, phone, reminder days and switch,
 * avatar, vehicle length type and vehicle ids, login and pay passwords, two document photos,
 * referrer and WeChat id. Every field is a String with a plain getter and setter. No setter
 * validates or converts its input, so any field never set stays null.
 */
package com.evlavik.hytdriver.model.request.my;

import java.io.Serializable;

public class UpdateUserInfoRequestParam implements Serializable {



    /**
     * 司机名
     */
    private String name;

    /**
     * 联系电话手机号
     */
    private String phone;

    /**
     * 提醒天数
     */
    private String remind;

    /**
     * 头像
     */
    private String imgurl;

    /**
     * 车长类型id
     */
    private String carLongType;

    /**
     * 车型id
     */
    private String carId;

    /**
     * 登陆密码
     */
    private String loginPwd;

    /**
     * 司机身份证正面照片
     */
    private String drivingImg;

    /**
     * 运输证照片
     */
    private String licenseImg;

    /**
     * 提醒开关
     */
    private String isSwitch;


    /**
     * 推荐人
     */
    private String applyNo;

    /**
     * 微信号
     */
    private String weixinNo;

    /**
     * 支付密码
     */
    private String payPwd;


    /**
     * The reminder switch is stored as text rather than a boolean, so whatever string form the
     * caller passes is kept as is.
     */
    public String getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(String isSwitch) {
        this.isSwitch = isSwitch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The reminder day count is likewise a string; no parsing or range check on the number of days
     * happens here.
     */
    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /**
     * Image fields such as this one hold strings rather than binary image data, set and returned
     * unchanged.
     */
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    /**
     * Both loginPwd and payPwd are stored in the form the caller supplies; this class applies no
     * hashing or masking.
     */
    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getDrivingImg() {
        return drivingImg;
    }

    public void setDrivingImg(String drivingImg) {
        this.drivingImg = drivingImg;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getWeixinNo() {
        return weixinNo;
    }

    public void setWeixinNo(String weixinNo) {
        this.weixinNo = weixinNo;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
