/*
 * Shows a fixed "change succeeded" screen with no toolbar button and no presenter; its only
 * control, the back view, closes the screen through finishActivity.
 */
package com.telrenix.rxw.activity;

import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;

public class ChangeSuccessActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_success;
    }

    @Override
    protected String provideTitle() {
        return "修改成功";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * The generated ChangeSuccessActivity_ViewBinding calls this through a debouncing click
     * listener on tv_back.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finishActivity();
    }
}
