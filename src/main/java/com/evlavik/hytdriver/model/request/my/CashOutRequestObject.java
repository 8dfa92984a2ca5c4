/*
 * Request wrapper holding one CashOutRequestParam beside the base request data; the parameter
 * stays null until setParam is called.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class CashOutRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private CashOutRequestParam param;

    public CashOutRequestParam getParam() {
        return param;
    }

    public void setParam(CashOutRequestParam param) {
        this.param = param;
    }
}
