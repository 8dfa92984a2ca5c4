/*
 * Serializable event holder that carries a type code plus buffered progress, play position and
 * total progress. All four are plain mutable fields with no validation; any field that is never
 * set stays at zero.
 */
package com.evlavik.hytdriver.model.event;

import java.io.Serializable;

/**
 * @Description 通用的event广播包装类
 */
public class LineEvent implements Serializable {
    /**
     * currentBuffer and totalCount are long while currentPosition is int, so position values are
     * limited to the int range.
     */
    private long currentBuffer; //当前缓冲进度
    private int currentPosition;//当前播放位置
    private int type;
    private long totalCount;    //当前总进度

    public LineEvent() {

    }
    /**
     * Sets only the type; the progress fields keep their zero defaults until their setters are
     * called.
     */
    public LineEvent(int type) {
        this.type = type;
    }
    public long getCurrentBuffer() {
        return currentBuffer;
    }

    public void setCurrentBuffer(long currentBuffer) {
        this.currentBuffer = currentBuffer;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
