// A small working replacement of XUI's BannerLayout for this app: a horizontal RecyclerView over the
// given adapter that snaps to one page and reports the page it settles on.
package com.xuexiang.xui.widget.banner.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private OnIndicatorIndexChangedListener indexChangedListener;
    private int index = -1;

    /**
     * Custom XUI attributes in attrs have no effect in this stub; XUI's BannerLayout reads its own
     * styled attributes from them.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION && position != index) {
                    index = position;
                    if (indexChangedListener != null) indexChangedListener.onIndexChanged(position);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        index = 0;
        recyclerView.setAdapter(adapter);
    }

    public void setOnIndicatorIndexChangedListener(OnIndicatorIndexChangedListener listener) {
        indexChangedListener = listener;
    }

    public interface OnIndicatorIndexChangedListener {
        void onIndexChanged(int position);
    }
}
