/*
 * Binds the shared toolbar layout for activities. When the layout has a toolbar, that toolbar
 * becomes the support action bar. Its title comes from provideTitle, an optional text button comes
 * from provideButton, and the back icon finishes the activity. Layouts without a toolbar skip all
 * of this, so the toolbar view fields stay null.
 */
package com.telrenix.rxw.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.telrenix.rxw.R;


/**
 * Activity的基类---带有Toolbar的Activity
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected Toolbar toolBar;
    /*部分的Toolbar的View可以隐藏，这里弱弱的做个默认不可以隐藏的标记*/
    private boolean mIsHidden = false;
    protected ImageView iv_back;
    protected TextView tv_head;
    protected ImageView iv_col;
    protected TextView tv_edit;
    protected AppBarLayout appBar;
    public String bucketName = "YOUR_BUCKET_NAME";
    public String bucketRegion = "ap-beijing";

    @Override
    protected void initAllMembersView() {
        toolBar = findViewById(R.id.toolbar);
        // Every toolbar child lookup and listener is inside this check, so iv_back, tv_head and
        // the rest stay null when no toolbar is found.
        if (toolBar != null) {
            /*设置Toolbar*/
            setSupportActionBar(toolBar);
            iv_back = findViewById(R.id.iv_back);
            tv_head = findViewById(R.id.tv_head);
            iv_col = findViewById(R.id.iv_col);
            tv_edit = findViewById(R.id.tv_edit);
            appBar = findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
            // tv_edit is made visible only when provideButton returns text; otherwise the layout's
            // own visibility stays.
            if (provideButton() != null) {
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText(provideButton());
            }
            tv_edit.setText(provideButton());

            /*这叫复写返回Home健的点击事件*/
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this activity, which acts as the back action.
                    finish();
                }
            });
        }
    }

}
