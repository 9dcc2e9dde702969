/*
 * Security-center menu with three rows. Each row opens another screen: identity verification,
 * change payment password and change phone number.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;

public class AnQuanActivity extends ToolBarActivity {
    @BindView(R.id.iv_yirenzheng)
    ImageView ivYirenzheng;

    @Override
    protected String provideTitle() {
        return "安全中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_anquan;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * No presenter is created for this screen, and nothing here uses one.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.ll_renzheng, R.id.ll_change_password, R.id.ll_change_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_renzheng:
                startActivity(RenZhengActivity.class);
                break;
            case R.id.ll_change_password:
                // ChangeOneActivity receives type 0 and the title to show ("change payment
                // password").
                startActivity(new Intent(getContext(), ChangeOneActivity.class).putExtra("type",0).putExtra("title","修改支付密码"));
                break;
            case R.id.ll_change_tel:
                startActivity(ChangeTelActivity.class);
                break;
        }
    }
}
