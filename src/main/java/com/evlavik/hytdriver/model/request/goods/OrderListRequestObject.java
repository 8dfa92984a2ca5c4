/*
 * Order-list request that combines a filter param with paging on top of the base request. Each
 * member is set on its own and starts as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.PaginationBaseObject;

/**
 * @Description 获取的货源请求
 */
public class OrderListRequestObject extends BaseRequestObject {


    /**
     * param : {"areaId":"层级格式:0#1#2"}
     * pagination : {"pageNo":1,"pageSize":100}
     */

    private OrderListRequestParam param;
    /**
     * Paging block in the shape the field comment shows, for example pageNo 1 with pageSize 100.
     */
    private PaginationBaseObject pagination;

    public OrderListRequestParam getParam() {
        return param;
    }

    public void setParam(OrderListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
