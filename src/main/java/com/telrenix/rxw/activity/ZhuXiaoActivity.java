/*
 * Shows a screen with no title, no toolbar button and no presenter. The back icon closes it
 * directly. The next button opens a ZhuXiaoPop whose confirm callback also closes the screen, so
 * leaving through next always goes through that popup's onClickfirm.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.widget.dialog.ZhuXiaoPop;
import com.lxj.xpopup.XPopup;

public class ZhuXiaoActivity extends ToolBarActivity {

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuxiao;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null leaves this screen without a presenter, which is possible because the
        // class extends the raw ToolBarActivity type.
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_next:
                new XPopup.Builder(getContext()).asCustom(new ZhuXiaoPop(getContext(), new ZhuXiaoPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        finishActivity();
                    }
                })).show();
                break;
        }
    }
}
