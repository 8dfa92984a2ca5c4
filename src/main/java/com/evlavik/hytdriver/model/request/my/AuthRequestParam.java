/*
 * Holds a verification submission: name, phone, a captcha and three image strings, imgurl,
 * drivingImg and licenseImg. The image fields are plain strings; this class neither loads nor
 * checks what they refer to.
 */
package com.evlavik.hytdriver.model.request.my;

public class AuthRequestParam {
    private String name;
    private String phone;
    private String imgurl;
    private String drivingImg;
    private String licenseImg;
    /**
     * Spelled captcha here, unlike the captch field in the login and register params.
     */
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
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
}
