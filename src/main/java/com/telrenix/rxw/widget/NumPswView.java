/*
 * A numeric edit box that hides its own text and instead draws a row of COUNT boxes, with one dot
 * for each typed digit. The constructor fixes the input type, the length filter and the paints.
 * onDraw reads only the text length. onSelectionChanged keeps the caret at the end, so digits are
 * only added or removed on the right.
 */
package com.telrenix.rxw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6位数字支付密码输入框：画出6个格子，已输入的位数显示为圆点
 */
public class NumPswView extends AppCompatEditText {
    private static final int COUNT = 6;//密码位数
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public NumPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border stroke is one density unit wide, and onDraw insets everything by half of it
        // so the outer edge is not clipped.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //不画原来的文字，只画格子和圆点
        float half = borderPaint.getStrokeWidth() / 2;
        // Example: a width of 600 px at density 2 gives half 1 and cell (600 - 2) / 6 ≈ 99.7 px.
        float cell = (getWidth() - 2 * half) / COUNT;
        float height = getHeight() - 2 * half;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < COUNT; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, half + height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // Dots scale with the smaller of cell width and height, so a wide, short box still keeps
        // round dots inside their cells.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, half + height / 2, radius, dotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        //光标始终在最后
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
