/*
 * Paged account-record response carrying the total record count, the first-query time, one page of
 * AccountInfoResponseParam records and an overall amount, all over the BaseResponseObject fields.
 */
package com.evlavik.hytdriver.model.response.login;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class AccountInfoResponseObject extends BaseResponseObject{

    private int totalCount;//总记录数
    private String firstQueryTime;//首次查询时间（用于分页操作上拉加载更多 传值到下次查询）
    private List<AccountInfoResponseParam> recordList;
    /**
     * Primitive double, so it is 0.0 when unset. Binary floating point cannot hold most decimal
     * fractions exactly; for example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double allMoney;//总金额

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

    public List<AccountInfoResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<AccountInfoResponseParam> recordList) {
        this.recordList = recordList;
    }

}
