// Part of the small PictureSelector replacement for this app (see PictureSelector): one picked image by its file path;
// no cropping happens here, so its cut path is the same file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return path;
    }
}
