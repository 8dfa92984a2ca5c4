/*
 * Request wrapper holding one DeleteNoticeRequestParam beside the base request data, stored and
 * returned unchanged by its accessor pair.
 */
package com.evlavik.hytdriver.model.request.my;

import com.evlavik.common.model.request.BaseRequestObject;

public class DeleteNoticeRequestObject extends BaseRequestObject {
    /**
     * 请求参数对象
     */
    private DeleteNoticeRequestParam param;

    public DeleteNoticeRequestParam getParam() {
        return param;
    }

    public void setParam(DeleteNoticeRequestParam param) {
        this.param = param;
    }
}
