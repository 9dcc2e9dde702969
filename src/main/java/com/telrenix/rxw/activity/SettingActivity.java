/*
 * Settings screen that gives its base class a layout and a title, with no presenter or toolbar
 * button. It routes seven clickable rows either to other screens or, for exit, to clearing the
 * stored user data and returning to login.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.UserUtil;

public class SettingActivity extends ToolBarActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.setting);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * These ids must match the listeners set up in SettingActivity_ViewBinding, which forwards
     * each click to this method.
     */
    @OnClick({R.id.ll_self, R.id.ll_address, R.id.ll_bind, R.id.ll_anquan, R.id.ll_about, R.id.ll_zhuxiao, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_self:
                startActivity(SelfInfoActivity.class);
                break;
            case R.id.ll_address:
                startActivity(MyAddressActivity.class);
                break;
            case R.id.ll_bind:
                startActivity(BindCashActivity.class);
                break;
            case R.id.ll_anquan:
                startActivity(AnQuanActivity.class);
                break;
            case R.id.ll_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_zhuxiao:
                startActivity(ZhuXiaoActivity.class);
                break;
            // Exit removes the user info, landlord, mid and uid values, then calls finishActivitys
            // and starts LoginActivity, so the login screen opens only after those removals.
            case R.id.tv_exit:
                UserUtil.removeUserInfo();
                UserUtil.removeLandlord();
                UserUtil.removeMid();
                UserUtil.removeUid();
                ActivityUtil.finishActivitys();
                startActivity(LoginActivity.class);
                break;
        }
    }
}
