/*
 * Plain data holder for one account entry: an integer type, an amount and a description kept as
 * text, and a creation date as a String.
 */
package com.evlavik.hytdriver.model.response.login;

public class AccountInfoResponseParam {
    /**
     * type is a primitive int, so it reads 0 when never set, and no meaning is given to any of its
     * values here.
     */
    private int type;
    private String money;
    private String info;
    private String createdate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
