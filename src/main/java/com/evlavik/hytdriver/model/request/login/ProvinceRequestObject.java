/*
 * Request wrapper holding one ProvinceRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.login;

import com.evlavik.common.model.request.BaseRequestObject;

public class ProvinceRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private ProvinceRequestParam param;

    public ProvinceRequestParam getParam() {
        return param;
    }

    public void setParam(ProvinceRequestParam param) {
        this.param = param;
    }


}
