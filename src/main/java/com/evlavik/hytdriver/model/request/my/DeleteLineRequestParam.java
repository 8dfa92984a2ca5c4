/*
 * Serializable parameter holding a single id string.
 */
package com.evlavik.hytdriver.model.request.my;

import java.io.Serializable;

public class DeleteLineRequestParam implements Serializable {

    private String lingId;

    /**
     * As the only constructor, it removes Java's default one, so each instance is built with an
     * id, possibly null.
     */
    public DeleteLineRequestParam(String lingId) {
        this.lingId = lingId;
    }

    public String getLingId() {
        return lingId;
    }

    public void setLingId(String lingId) {
        this.lingId = lingId;
    }
}
