/*
 * Request wrapper holding one DeleteLineRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class DeleteLineRequestObject extends BaseRequestObject {

    /**
     * 请求参数对象
     */
    private DeleteLineRequestParam param;

    public DeleteLineRequestParam getParam() {
        return param;
    }

    public void setParam(DeleteLineRequestParam param) {
        this.param = param;
    }
}
