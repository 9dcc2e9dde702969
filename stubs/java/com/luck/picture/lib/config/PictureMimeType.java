// Part of the small PictureSelector replacement for this app (see PictureSelector): the kinds of media to pick (images only here).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
