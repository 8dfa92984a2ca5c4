/*
 * Holds a query with queryType and type strings plus a parentId. All are null until set and are
 * stored unchecked.
 */
package com.evlavik.hytdriver.model.request.login;

public class ProvinceRequestParam {
    private String queryType;
    private String type;
    private String parentId;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
