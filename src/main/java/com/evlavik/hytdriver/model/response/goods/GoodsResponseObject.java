/*
 * Paged goods response with the total record count, the first-query time string and one page of
 * GoodsResponseParam records, over the BaseResponseObject fields.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class GoodsResponseObject extends BaseResponseObject{

    private int totalCount;//总记录数
    private String firstQueryTime;//首次查询时间（用于分页操作上拉加载更多 传值到下次查询）
    /**
     * Null until setRecordList runs. It stores the caller's list reference, not a copy.
     */
    private List<GoodsResponseParam> recordList;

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

    public List<GoodsResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<GoodsResponseParam> recordList) {
        this.recordList = recordList;
    }
}
