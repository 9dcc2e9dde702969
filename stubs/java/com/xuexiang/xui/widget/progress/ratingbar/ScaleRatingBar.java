// A small working replacement of XUI's ScaleRatingBar for this app: a star rating the user sets by
// touch (the platform RatingBar, without XUI's star animation).
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
