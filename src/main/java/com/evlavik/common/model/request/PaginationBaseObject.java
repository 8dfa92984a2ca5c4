/*
 * Paging values for list requests, starting at page 1 with 10 items per page. The JSONField
 * annotations on both accessors make fastjson read and write page under the key pageNo. pageSize
 * and firstQueryTime keep their own names.
 */
package com.evlavik.common.model.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分页：pagination : {"pageNo":1,"pageSize":10}
 */
public class PaginationBaseObject {
    private int page = 1;
    private int pageSize = 10;
    private String firstQueryTime;

    @JSONField(name = "pageNo")
    public int getPage() {
        return page;
    }

    @JSONField(name = "pageNo")
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
