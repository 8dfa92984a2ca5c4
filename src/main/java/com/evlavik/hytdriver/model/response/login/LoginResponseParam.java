/*
 * Login result for a user. It extends BaseUserModel and adds image links, a balance, payment and
 * switch flags and a token, each with plain accessors. userId, name and phone are declared again
 * here, and their accessors override BaseUserModel's, so through either type those calls reach
 * these fields. UpdateUserInfoResponseObject also uses this type for its record.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.BaseUserModel;

import java.io.Serializable;

public class LoginResponseParam extends BaseUserModel implements Serializable {
    private String drivingImg;
    private String licenseImg;
    /**
     * A boxed Double, so it is null when unset, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double money;
    private String payPwd;
    private String applyNo;
    private String weixinNo;
    private String isSwitch;
    /**
     * A primitive int that defaults to 0 when unset, while isSwitch just above is a String. The
     * two flags therefore need different checks.
     */
    private int isPayPwd;
    private String userId;//用户ID
    private String name;//用户姓名
    private String phone;//手机号
    /**
     * An int here but a String in CaptchResponseParam and UserInfoResponseParam, so values do not
     * carry over between them without parsing.
     */
    private int remind;
    private String checkStatus;//审核状态
    private String imgurl;
    private String carId;
    private String carLongType;
    private String invitationCode;
    private String aliyunToken;

    public String getAliyunToken() {
        return aliyunToken;
    }

    public void setAliyunToken(String aliyunToken) {
        this.aliyunToken = aliyunToken;
    }

    public String getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(String isSwitch) {
        this.isSwitch = isSwitch;
    }

    public int getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(int isPayPwd) {
        this.isPayPwd = isPayPwd;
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

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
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
     * Through this override, code holding the object as a BaseUserModel gets the userId field
     * declared in this class.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * The setter is overridden as well, so a value set through a BaseUserModel reference lands in
     * this class's field and the getter above returns it.
     */
    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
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
}
