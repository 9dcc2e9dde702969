/*
 * Lays out RecyclerView items left to right, wraps to a new row when the next item does not fit,
 * and scrolls them vertically. onLayoutChildren places every item, not just the visible ones, and
 * records totalHeight. scrollVerticallyBy only shifts the attached children, within limits set by
 * totalHeight and the current scrollOffset.
 */
package com.telrenix.rxw.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：一行放不下就换行（规格标签等）
 * isAutoMeasure为true时RecyclerView按内容的高度包裹（用在弹窗里）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final boolean isAutoMeasure;
    private int scrollOffset = 0;//已滚动的距离
    private int totalHeight = 0;//内容的总高度

    public FlowLayoutManager(Context context, boolean isAutoMeasure) {
        this.isAutoMeasure = isAutoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * When this returns true, RecyclerView measures itself by running this layout, so a
     * wrap_content height follows the content.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return isAutoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps all attached views, then fetches and lays out every position again.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            scrollOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            //放不下就换行
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Subtracting scrollOffset keeps the current scroll position when the layout runs
            // again.
            int top = getPaddingTop() + y - scrollOffset;
            layoutDecoratedWithMargins(child, x, top, x + w, top + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = y + lineHeight;
        //数据变少后不要停在空白处
        int max = Math.max(0, totalHeight - getVerticalSpace());
        if (scrollOffset > max) {
            offsetChildrenVertical(scrollOffset - max);
            scrollOffset = max;
        }
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getVerticalSpace());
        // travel is dy limited to the room left. With totalHeight 1500, space 1000, offset 450 and
        // dy 100, max is 500 and travel is 50. The return value tells RecyclerView how much was
        // consumed.
        int travel = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }
}
