/*
 * Holds the local file to upload; OSSUploadFile.upload reads its name and absolute path.
 */
package com.evlavik.common.utils.oss;

import java.io.File;

public class OSSFileBean {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
