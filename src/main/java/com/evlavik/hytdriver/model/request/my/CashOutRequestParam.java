/*
 * Holds a withdrawal: the amount as a String, the pay password, and an int withdrawType that is 0
 * when unset.
 */
package com.evlavik.hytdriver.model.request.my;

public class CashOutRequestParam {
    private String money;
    private String payPwd;
    private int withdrawType;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
