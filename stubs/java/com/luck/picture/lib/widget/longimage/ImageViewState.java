// Part of the small PictureSelector replacement for this app (see PictureSelector): a starting scale, centre and orientation.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
