/*
 * Request wrapper that adds paging data and an account-info parameter object to the base request,
 * storing exactly what the setters receive.
 */
package com.evlavik.hytdriver.model.request.login;

import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.request.PaginationBaseObject;

public class AccountInfoRequestObject extends BaseRequestObject {
    /*+
     * 分页
     * */
    private PaginationBaseObject pagination;
    /**
     * 请求参数对象
     */
    private AccountInfoRequestParam param;

    /**
     * Returns null until setPagination is called, because no constructor fills it.
     */
    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public AccountInfoRequestParam getParam() {
        return param;
    }

    public void setParam(AccountInfoRequestParam param) {
        this.param = param;
    }
}
