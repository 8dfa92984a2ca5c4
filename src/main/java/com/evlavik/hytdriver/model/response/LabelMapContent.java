/*
 * Pairs an info text with a label number behind plain getters and setters. Both are strings, so
 * labelNum is never parsed or range-checked here.
 */
package com.evlavik.hytdriver.model.response;

import java.io.Serializable;

public class LabelMapContent implements Serializable{

    private String info;
    private String labelNum;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLabelNum() {
        return labelNum;
    }

    public void setLabelNum(String labelNum) {
        this.labelNum = labelNum;
    }
}
