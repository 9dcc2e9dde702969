/*
 * Account-binding overview screen. It shows whether Alipay and WeChat are linked for the user that
 * UserUtil.getUser returns. Labels are rebuilt in onResume, so returning from BindAlipayActivity
 * or BindWxActivity shows current values. Tapping either bind label opens the matching screen.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.presenter.BindCashPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

public class BindCashActivity extends ToolBarActivity<BindCashPresenter> implements StateView {
  @BindView(R.id.tv_alipay)
  TextView tvAlipay;
  @BindView(R.id.ll_alipay)
  LinearLayout llAlipay;
  @BindView(R.id.tv_wechat)
  TextView tvWechat;
  @BindView(R.id.ll_wechat)
  LinearLayout llWechat;
  @BindView(R.id.tv_alipay_bind)
  TextView tvAlipayBind;
  @BindView(R.id.tv_wx_bind)
  TextView tvWxBind;

  @Override
  public BindCashPresenter createPresenter() {
    return new BindCashPresenter();
  }

  @Override
  public void verification() {

  }

  @Override
  public void success() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // An empty zfb_account gives the "not bound" label and a "bind" action. Otherwise the account
    // itself is shown in the label and the action reads "modify".
    if (StringUtil.isEmpty(UserUtil.getUser().zfb_account)) {
      TextUtil.setText(tvAlipay, "支付宝（未绑定）");
      TextUtil.setText(tvAlipayBind, "绑定");
    } else {
      TextUtil.setText(tvAlipay, "支付宝（" + UserUtil.getUser().zfb_account + "）");
      TextUtil.setText(tvAlipayBind, "修改");
    }
    // WeChat status here depends on wx_nick, whereas BindWxActivity decides its own label from
    // openid.
    if (StringUtil.isEmpty(UserUtil.getUser().wx_nick)) {
      TextUtil.setText(tvWechat, "微信（未绑定）");
      TextUtil.setText(tvWxBind, "绑定");
    } else {
      TextUtil.setText(tvWechat, "微信（" + UserUtil.getUser().wx_nick + "）");
      TextUtil.setText(tvWxBind, "修改");
    }
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_bind_cash;
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected String provideTitle() {
    return "账户绑定";
  }

  @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.tv_alipay_bind, R.id.tv_wx_bind})
  public void onViewClicked(View view) {
    // ll_alipay and ll_wechat are also routed here but match no case, so tapping the rows does
    // nothing. Only the two bind labels start another screen.
    switch (view.getId()) {
      case R.id.tv_alipay_bind:
        startActivity(BindAlipayActivity.class);
        break;
      case R.id.tv_wx_bind:
        startActivity(BindWxActivity.class);
        break;
    }
  }
}
