/*
 * Names the notice to delete by a type string and an objId, both null until set.
 */
package com.evlavik.hytdriver.model.request.my;

public class DeleteNoticeRequestParam {
    private String type;
    private String objId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
