/*
 * Adds toolbar title handling to BaseFragment: when the inflated layout contains a toolbar,
 * tv_head shows provideTitle().
 */
package com.telrenix.rxw.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrenix.rxw.R;

/**
 * Fragment的基类---布局里带有Toolbar的Fragment
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected Toolbar toolBar;
    protected TextView tv_head;

    @Override
    protected void initAllMembersView(View view) {
        // Subclasses that override this must call super so toolBar and tv_head are set; both stay
        // null for layouts without R.id.toolbar.
        toolBar = view.findViewById(R.id.toolbar);
        // 布局里有toolbar时才设置标题
        if (toolBar != null) {
            // Assumes any layout with a toolbar also has tv_head.
            tv_head = view.findViewById(R.id.tv_head);
            tv_head.setText(provideTitle());
        }
    }
}
