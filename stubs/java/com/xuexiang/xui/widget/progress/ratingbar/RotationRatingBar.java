// A small working replacement of XUI's RotationRatingBar for this app: a star rating the user sets by
// touch (the platform RatingBar, without XUI's star animation).
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class RotationRatingBar extends RatingBar {
    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
