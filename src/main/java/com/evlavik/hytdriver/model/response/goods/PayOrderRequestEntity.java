/*
 * Plain data holder for seven String values whose names match the parts of a payment order: nonce,
 * prepay id, signature, app id, partner id, timestamp and package. WeChatOrderResponseParam wraps
 * it as its param.
 */
package com.evlavik.hytdriver.model.response.goods;

public class PayOrderRequestEntity {
    private String noncestr;
    private String prepayid;
    private String sign;
    private String appid;
    private String partnerid;
    /**
     * timestamp is held as text, so no conversion to a number or a date happens here.
     */
    private String timestamp;
    /**
     * Named packageStr because package is a reserved word in Java and cannot be used as a field
     * name.
     */
    private String packageStr;

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }
}
