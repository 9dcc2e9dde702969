// A small working replacement of XUI's BaseBanner for this app: a ViewPager over the source list,
// item clicks, and auto-scroll every 5 s once started (not for a single page unless one-page loop
// is on).
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {
    private static final long PERIOD = 5000;
    private final ViewPager pager;
    private final List<E> source = new ArrayList<>();
    private OnItemClickListener<E> onItemClickListener;
    private boolean onePageLoop = true;
    private boolean scrolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (source.size() > 0) pager.setCurrentItem((pager.getCurrentItem() + 1) % source.size(), true);
            postDelayed(this, PERIOD);
        }
    };

    /**
     * Only FrameLayout's attributes take effect here; XUI's BaseBanner also reads its own banner
     * attributes from attrs.
     */
    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view that shows one source item. */
    protected abstract View onCreateItemView(E item);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        source.clear();
        source.addAll(list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return source.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(source.get(position));
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, source.get(position), position);
                });
                container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        onItemClickListener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIsOnePageLoop(boolean loop) {
        onePageLoop = loop;
        return (T) this;
    }

    public void startScroll() {
        removeCallbacks(next);
        scrolling = source.size() > 1 || (onePageLoop && source.size() == 1);
        if (scrolling) postDelayed(next, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) startScroll();
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }
}
