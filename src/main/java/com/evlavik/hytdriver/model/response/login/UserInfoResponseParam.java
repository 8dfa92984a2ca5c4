/*
 * Serializable user-profile bean that holds the nine user and vehicle strings also found in
 * CaptchResponseParam. It adds loginPwd, payPwd, money, applyNo, weixinNo and two image links.
 * Every field is a String with a plain getter and setter, and nothing is parsed, validated or
 * copied, so callers must interpret and convert the values themselves.
 */
package com.evlavik.hytdriver.model.response.login;

import java.io.Serializable;

public class UserInfoResponseParam implements Serializable{

    /**
     * LoginResponseParam has no counterpart to this field; it carries payPwd but no login password
     * field.
     */
    private String loginPwd;
    /**
     * Held as a String here, whereas LoginResponseParam uses a Double. Converting needs parsing,
     * and Double.parseDouble throws on null or non-numeric text.
     */
    private String money;
    private String applyNo;
    private String weixinNo;
    private String payPwd;
    private String drivingImg;
    private String licenseImg;
    private String userId;//用户ID
    private String name;//用户姓名
    private String phone;//手机号
    /**
     * A String, as in CaptchResponseParam, while LoginResponseParam keeps remind as an int.
     */
    private String remind;
    private String checkStatus;//审核状态
    private String imgurl;
    private String carId;
    private String carLongType;
    private String invitationCode;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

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

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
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

    /**
     * Returns the raw text as it was set; for example, "12.50" stays a string with no rounding or
     * currency handling.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
