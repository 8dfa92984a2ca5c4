/*
 * Request for the goods history list that combines a filter param, with the area id written as
 * levels joined by #, and a paging block on top of the base request. Both are independent fields
 * that start as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.PaginationBaseObject;

/**
 * @Description 获取的货源请求
 */
public class GoodsHistoryListRequestObject extends BaseRequestObject {


    /**
     * param : {"areaId":"层级格式:0#1#2"}
     * pagination : {"pageNo":1,"pageSize":100}
     */

    private GoodsHistoryListRequestParam param;
    /**
     * Paging as in the example, pageNo 1 with pageSize 100.
     */
    private PaginationBaseObject pagination;

    public GoodsHistoryListRequestParam getParam() {
        return param;
    }

    public void setParam(GoodsHistoryListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
