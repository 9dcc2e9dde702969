// Part of the small PictureSelector replacement for this app (see PictureSelector): the view for very tall images. Here it
// shows the bitmap full width in a scrolling view (no tiling, no pinch zoom), so the zoom, pan and
// start-state settings change nothing.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ScrollView;

public class SubsamplingScaleImageView extends ScrollView {
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int ZOOM_FOCUS_CENTER = 2;
    public static final int ORIENTATION_0 = 0;
    private final ImageView image;

    public SubsamplingScaleImageView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImage(ImageSource source, ImageViewState state) {
        image.setImageBitmap(source.bitmap);
    }

    public void setQuickScaleEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setDoubleTapZoomDuration(int durationMs) {
    }

    public void setMinimumScaleType(int scaleType) {
    }

    public void setDoubleTapZoomStyle(int doubleTapZoomStyle) {
    }
}
