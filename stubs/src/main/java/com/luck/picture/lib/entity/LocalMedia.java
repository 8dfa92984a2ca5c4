// Stand-in for PictureSelector's LocalMedia (not served by any registry): a picked file's path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Both compression getters return fixed values here, unlike PictureSelector.
     */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
