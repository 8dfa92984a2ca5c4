/*
 * Serializable bean of nine string fields for a user, their review status and their vehicle. Each
 * field has a getter and setter that store and return the reference unchanged. No field is
 * validated or defaulted, so each starts null and keeps whatever text was set. The same field
 * names appear in DemoResponseParam, LoginResponseParam and UserInfoResponseParam.
 */
package com.evlavik.hytdriver.model.response.login;

import java.io.Serializable;

public class CaptchResponseParam implements Serializable{

    private String userId;//用户ID
    private String name;//用户姓名
    private String phone;//手机号
    /**
     * Typed as String here but as int in LoginResponseParam, so moving a value between the two
     * needs explicit conversion.
     */
    private String remind;
    private String checkStatus;//审核状态
    private String imgurl;
    private String carId;
    private String carLongType;
    private String invitationCode;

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
}
