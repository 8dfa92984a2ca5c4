/*
 * Paged goods-history response holding the overall record count, the first-query time string, one
 * page of GoodsHistoryResponseParam records and a cityId, on top of the BaseResponseObject fields.
 * Each field is a plain slot; nothing here pages, filters or checks the values.
 */
package com.evlavik.hytdriver.model.response.goods;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class GoodsHistoryResponseObject extends BaseResponseObject{

    private int totalCount;//总记录数
    private String firstQueryTime;//首次查询时间（用于分页操作上拉加载更多 传值到下次查询）
    private List<GoodsHistoryResponseParam> recordList;
    /**
     * An extra field that GoodsResponseObject lacks; it is null when the response did not set it.
     */
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public List<GoodsHistoryResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<GoodsHistoryResponseParam> recordList) {
        this.recordList = recordList;
    }
}
