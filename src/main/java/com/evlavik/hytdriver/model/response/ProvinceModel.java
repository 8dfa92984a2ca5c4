/*
 * Holds one entry with a name and a recordId, both strings that are null until set.
 */
package com.evlavik.hytdriver.model.response;

public class ProvinceModel {
    private String name;
    private String recordId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
