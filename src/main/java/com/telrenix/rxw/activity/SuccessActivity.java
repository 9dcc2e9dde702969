/*
 * Shows a confirmation screen with no presenter, no title and no toolbar button. After the base
 * setup it hides tv_head, and its tv_sure button closes the screen through finishActivity.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;

public class SuccessActivity extends ToolBarActivity {


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_head.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yitijiao;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        finishActivity();
    }
}
