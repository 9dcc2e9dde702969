/*
 * An image button that can be dragged inside its parent and snaps to the nearer left or right edge
 * when released. A touch that never moves past the touch slop is delivered as a click.
 */
package com.telrenix.rxw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动后松手贴到较近的一边，没有拖动时仍是一次点击
 */
public class DragFloatActionButton extends AppCompatImageView {
    private float downX, downY;//按下时的屏幕坐标
    private float startX, startY;//按下时view的位置
    private boolean isDrag;
    private final int touchSlop;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Raw screen coordinates are used because the view itself moves, which would shift
                // coordinates relative to the view.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                setPressed(true);
                // Returning true on down is what makes the following move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Dragging starts only once the finger travels past the system touch slop, and the
                // pressed state is cleared at that point.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag && parent != null) {
                    //不能拖出父布局
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!isDrag) {
                    performClick();
                } else if (parent != null) {
                    // Snaps by the view's centre. In a parent 1080 wide, a view 150 wide at x 500
                    // has its centre at 575, which is past 540, so it moves to x 930.
                    float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(toX).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
