/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id in the given root and stores it in the activity's field. For the back, clean
 * and confirm views, it also attaches a debouncing click listener that forwards to onViewClicked.
 * unbind can run once and undoes all of this.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SelectMapActivity_ViewBinding implements Unbinder {
    private SelectMapActivity target;

    private View clickedIvClean;
    private View clickedIvBack;
    private View clickedTvSure;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    public SelectMapActivity_ViewBinding(SelectMapActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SelectMapActivity_ViewBinding(SelectMapActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and the error names the
        // field or method.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_clean is both a bound field and a click target, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        this.clickedIvClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.clickedIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        this.clickedTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    public void unbind() {
        SelectMapActivity target = this.target;
        // A second call throws because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears the view fields and removes the listeners, so the views no longer reference
            // the activity.
            this.target = null;
            target.etSearch = null;
            target.ivClean = null;
            target.recycleView = null;
            target.tvPlace = null;
            target.tvRoad = null;
            this.clickedIvClean.setOnClickListener(null);
            this.clickedIvClean = null;
            this.clickedIvBack.setOnClickListener(null);
            this.clickedIvBack = null;
            this.clickedTvSure.setOnClickListener(null);
            this.clickedTvSure = null;
        }
    }
}
