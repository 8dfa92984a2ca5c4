/*
 * Plain bean for the fields every request carries: device number, platform, app version and type,
 * plus token and user id for the logged-in user. Subclasses add their own param field on top.
 * Nothing here fills these values, so whoever builds a request sets them.
 */
package com.evlavik.common.model.request;

/**
 * 请求公共字段
 */
public class BaseRequestObject {
    private String appDeviceNumber;
    private String platform;
    private String version;
    private String type;
    private String token;
    /**
     * token and userId mirror the fields of the same names in BaseUserModel.
     */
    private String userId;

    public String getAppDeviceNumber() {
        return appDeviceNumber;
    }

    public void setAppDeviceNumber(String appDeviceNumber) {
        this.appDeviceNumber = appDeviceNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
