/*
 * Request wrapper for a notice query that carries a MyNoticeRequestParam and an optional
 * PaginationBaseObject beside the base request data.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.PaginationBaseObject;

public class MyNoticeRequestObject extends BaseRequestObject {

    /*+
     * 分页
     * */
    private PaginationBaseObject pagination;

    /**
     * 请求参数对象
     */
    private MyNoticeRequestParam param;

    /**
     * As the only constructor, Java adds no no-argument one; param is set here, while pagination
     * stays null until setPagination is called.
     */
    public MyNoticeRequestObject(MyNoticeRequestParam param) {
        this.param = param;
    }

    public MyNoticeRequestParam getParam() {
        return param;
    }

    public void setParam(MyNoticeRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
