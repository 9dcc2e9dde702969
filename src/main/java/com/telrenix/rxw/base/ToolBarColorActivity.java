/*
 * Binds the shared toolbar layout for activities in the same way as the plain toolbar base:
 * support action bar, title from provideTitle, optional text button from provideButton, and a back
 * icon that finishes the activity. Afterwards it applies ImmersionBar status bar styling unless a
 * subclass turns it off. The immersion step runs after the toolbar block whether or not a toolbar
 * was found.
 */
package com.telrenix.rxw.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.telrenix.rxw.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity的基类---带有Toolbar的Activity
 */
public abstract class ToolBarColorActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected Toolbar toolBar;
    /*部分的Toolbar的View可以隐藏，这里弱弱的做个默认不可以隐藏的标记*/
    private boolean mIsHidden = false;
    protected ImageView iv_back;
    protected TextView tv_head;
    protected ImageView iv_col;
    protected TextView tv_edit;
    protected AppBarLayout appBar;

    @Override
    protected void initAllMembersView() {
        toolBar = findViewById(R.id.toolbar);
        // All toolbar view lookups depend on this check; without a toolbar id those fields stay
        // null.
        if (toolBar != null) {
            /*设置Toolbar*/
            setSupportActionBar(toolBar);
            iv_back = findViewById(R.id.iv_back);
            tv_head = findViewById(R.id.tv_head);
            iv_col = findViewById(R.id.iv_col);
            tv_edit = findViewById(R.id.tv_edit);
            appBar = findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
            // The edit button becomes visible only when provideButton gives text.
            if(provideButton()!=null){
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText(provideButton());
            }

            /*这叫复写返回Home健的点击事件*/
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // This sits outside the toolbar check, so screens without a toolbar still get status bar
        // styling.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * Subclasses return false here to skip the ImmersionBar call.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Subclasses override this to change the ImmersionBar settings; the default applies
     * ImmersionBar's standard setup to this activity.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }
}
