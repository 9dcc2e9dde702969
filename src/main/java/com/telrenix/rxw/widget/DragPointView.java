/*
 * A white, centred, single-line text badge on a red background with rounded ends.
 */
package com.telrenix.rxw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读消息数的小红点
 */
public class DragPointView extends AppCompatTextView {

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#f23030"));
        // A radius of 100 dp is larger than half the badge's height, so the ends become fully
        // round and the badge shows as a circle or pill.
        bg.setCornerRadius(100f * getResources().getDisplayMetrics().density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }
}
