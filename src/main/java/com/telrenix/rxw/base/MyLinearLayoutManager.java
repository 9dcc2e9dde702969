/*
 * LinearLayoutManager that sizes the RecyclerView to its content: onMeasure binds and measures
 * every item through measureScrapChild and sums their sizes along the scroll axis. Across the axis
 * it takes the first item's size, and a dimension the parent gives as EXACTLY overrides the
 * computed value. Every measure pass binds each item, so the cost grows with the item count.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch buffer filled by measureScrapChild: index 0 is width and index 1 height, margins
     * included; reused for every item.
     */
    private int[] mMeasuredDimension = new int[2];


    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Gets a view for the position from the recycler and binds its data, so the measured size
        // matches the real content.
        View view = recycler.getViewForPosition(position);
        recycler.bindViewToPosition(view, position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Child specs subtract the parent's padding and honour the item's own layout width and
            // height.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins are added so the sums in onMeasure include the gaps between items.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Returned to the recycler so the real layout pass can reuse it.
            recycler.recycleView(view);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Both stay 0 when the adapter has no items, giving an empty list a 0x0 size unless a
        // dimension is EXACTLY.
        int height = 0;
        int width = 0;

        // Vertical lists add up item heights; for example three items 40, 50 and 60 px tall with 5
        // px top and bottom margins give 50 + 60 + 70 = 180.
        for (int i = 0; i < getItemCount(); i++) {
            // Horizontal lists add up widths instead and take the height from item 0.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                measureScrapChild(recycler, i,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        heightSpec,
                        mMeasuredDimension);
                width += mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                measureScrapChild(recycler, i,
                        widthSpec,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
                height += mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        // Only EXACTLY replaces the computed width; the AT_MOST and UNSPECIFIED cases are empty,
        // so the content width is kept for them.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // Same rule for height: a fixed parent height wins, otherwise the summed content height is
        // used, even beyond an AT_MOST limit.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);

    }
}
