/*
 * A two-thumb range bar over the fixed price table PRICES. Each thumb holds an index from 0 to
 * MAX, and positionX and progressAt convert between an index and an x coordinate. onTouchEvent
 * picks a thumb on the press and moves it through move until release. Both move and the two
 * setters keep progressLow ≤ progressHigh. The listener gets onProgressBefore on press,
 * onProgressChanged with both prices whenever an index actually changes, and onProgressAfter on
 * release or cancel.
 */
package com.telrenix.rxw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块的价格区间选择条
 * 刻度0~14，对应的价格见PRICES，600以上的刻度表示不限
 */
public class SeekBarPressure extends View {
    //每个刻度对应的价格（元）
    private static final int[] PRICES = {0, 50, 100, 150, 200, 250, 300, 350, 400, 500, 600, 700, 800, 900, 1000};
    /**
     * Highest index, 14 for the fifteen prices; the two thumbs start at the two ends.
     */
    private static final int MAX = PRICES.length - 1;

    private int progressLow = 0;
    private int progressHigh = MAX;
    private boolean isLowThumb;//当前拖动的是左边的滑块
    /**
     * Thumb radius in pixels, also used as the inset of both track ends so a thumb at index 0 or
     * MAX stays inside the padding.
     */
    private final float thumbRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener mListener;

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#FF8A3D"));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setColor(Color.parseColor("#FF8A3D"));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one thumb diameter plus the vertical padding plus 4 px, resolved
        // against the parent's spec.
        int height = resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    //刻度在条上的横坐标
    private float positionX(int progress) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // Linear map from index to x. Example: no padding, width 324 px and thumbRadius 24 give
        // start 24 and end 300, so index 7 lands at 24 + 276 × 7 / 14 = 162.
        return start + (end - start) * progress / MAX;
    }

    //横坐标对应的最近刻度
    private int progressAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // Before layout the width is 0 and the span is empty; this guard avoids dividing by it.
        if (end <= start) {
            return 0;
        }
        // Rounds to the nearest index: with the numbers above, x 170 gives 146 / 276 × 14 ≈ 7.4,
        // so 7. The clamp below catches touches past either end.
        int progress = Math.round((x - start) / (end - start) * MAX);
        return Math.max(0, Math.min(MAX, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(positionX(0), cy, positionX(MAX), cy, linePaint);
        float lowX = positionX(progressLow);
        float highX = positionX(progressHigh);
        canvas.drawLine(lowX, cy, highX, cy, rangePaint);
        for (float x : new float[]{lowX, highX}) {
            canvas.drawCircle(x, cy, thumbRadius - thumbBorderPaint.getStrokeWidth(), thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius - thumbBorderPaint.getStrokeWidth(), thumbBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int progress = progressAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag while a thumb is held; the request
                // is lifted again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                //拖动离按下位置较近的滑块，两个重合时看按在哪一边
                float dLow = Math.abs(event.getX() - positionX(progressLow));
                float dHigh = Math.abs(event.getX() - positionX(progressHigh));
                // When both thumbs sit on one index, a press left of them takes the low thumb and
                // any other press takes the high one, so the pair can be pulled apart in either
                // direction.
                isLowThumb = dLow < dHigh || (dLow == dHigh && event.getX() < positionX(progressLow));
                if (mListener != null) {
                    mListener.onProgressBefore();
                }
                move(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onProgressAfter();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    //左滑块不能超过右滑块
    private void move(int progress) {
        int low = progressLow, high = progressHigh;
        if (isLowThumb) {
            // Each thumb is clamped by the other: with high at 5, dragging the low thumb to 9
            // leaves it at 5.
            low = Math.min(progress, progressHigh);
        } else {
            high = Math.max(progress, progressLow);
        }
        // If no index changed, there is no redraw and no callback, so moves within one index are
        // dropped here.
        if (low == progressLow && high == progressHigh) {
            return;
        }
        progressLow = low;
        progressHigh = high;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, PRICES[progressLow], PRICES[progressHigh]);
        }
    }

    /**
     * 设置左滑块的刻度（不回调监听）
     */
    public void setProgressLow(int progressLow) {
        // Out-of-range input is clamped to 0..MAX, and the high thumb is pushed up if it would
        // fall below the new low.
        this.progressLow = Math.max(0, Math.min(progressLow, MAX));
        if (this.progressHigh < this.progressLow) {
            this.progressHigh = this.progressLow;
        }
        invalidate();
    }

    /**
     * 设置右滑块的刻度（不回调监听）
     */
    public void setProgressHigh(int progressHigh) {
        this.progressHigh = Math.max(0, Math.min(progressHigh, MAX));
        if (this.progressLow > this.progressHigh) {
            this.progressLow = this.progressHigh;
        }
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        //progressLow、progressHigh是价格（元）
        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
