/*
 * Common reply fields that each response type extends with its own data. errorCode tells success
 * from failure, and errorMsg carries the text to show on failure.
 */
package com.evlavik.common.model.response;

/**
 * 响应公共字段，errorCode "00000" 为成功
 */
public class BaseResponseObject {
    private String errorCode;
    private String errorMsg;
    private String captcha;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
