/*
 * Immutable result of one upload: the image URL built from IMAGE_BASE and the object key.
 */
package com.evlavik.common.utils.oss;

public class OSSFileResultBean {
    private final String filePath;

    public OSSFileResultBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
