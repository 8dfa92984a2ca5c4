/*
 * Response holding a list of order summaries with a total count and a first query time string; the
 * list is returned by the same reference and stays null until set.
 */
package com.evlavik.hytdriver.model.response.my;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class OrderListResponseObject extends BaseResponseObject {
    private String firstQueryTime;
    private List<OrderListResponseParam> orderList;

    /**
     * An int defaulting to 0, kept separately from the size of orderList.
     */
    private int totalCount;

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

    public List<OrderListResponseParam> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListResponseParam> orderList) {
        this.orderList = orderList;
    }
}
