/*
 * Comment-list request that pairs a query param, keyed by shipper in the example, with a paging
 * block on top of the base request. Both members are set separately and start as null.
 */
package com.evlavik.hytdriver.model.request.goods;

import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.PaginationBaseObject;

/**
 * @Description 评论列表的请求
 */
public class CommentListRequestObject extends BaseRequestObject {

    /**
     * param : {"shipperId":"GT86005"}
     * pagination : {"pageNo":1,"pageSize":100}
     */

    private CommentListRequestParam param;
    /**
     * Paging block in the shape the field comment shows, for example pageNo 1 with pageSize 100.
     */
    private PaginationBaseObject pagination;

    public CommentListRequestParam getParam() {
        return param;
    }

    public void setParam(CommentListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
