/*
 * Goods-list request that pairs an area filter param, whose levels are joined by #, with paging on
 * top of the base request. The two members are set separately and start as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.PaginationBaseObject;

/**
 * @Description 获取的货源请求
 */
public class GoodsListRequestObject extends BaseRequestObject {

    /**
     * param : {"areaId":"层级格式:0#1#2"}
     * pagination : {"pageNo":1,"pageSize":100}
     */

    private GoodsListRequestParam param;
    /**
     * Page settings in the form the field comment shows, for example pageNo 1 with pageSize 100.
     */
    private PaginationBaseObject pagination;

    public GoodsListRequestParam getParam() {
        return param;
    }

    public void setParam(GoodsListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

}
