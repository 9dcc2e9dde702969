/*
 * Links a WeChat account through ShareSDK. The bind label clears any stored authorization and asks
 * WeChat for the user profile. onComplete saves the openid and nickname into fields and labels,
 * while onError and onCancel only show a toast. The confirm tap needs an openid from this screen's
 * login and a real name. It then opens PasswordPop, and confirming sends openid, name, nickname
 * and password to presenter.bindwx.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.presenter.BindWxPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.telrenix.rxw.widget.dialog.PasswordPop;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

public class BindWxActivity extends ToolBarActivity<BindWxPresenter> implements StateView,
    PlatformActionListener {
  @BindView(R.id.tv_wechat)
  TextView tvWechat;
  @BindView(R.id.ll_wechat)
  LinearLayout llWechat;
  @BindView(R.id.tv_wx_bind)
  TextView tvWxBind;
  @BindView(R.id.et_name)
  EditText etName;
  /**
   * Set only in onComplete. It stays null until the user authorizes on this screen, even when the
   * stored user already has an openid.
   */
  public String openid;
  public String wx_nick;

  @Override
  public BindWxPresenter createPresenter() {
    return new BindWxPresenter();
  }

  @Override
  public void verification() {

  }

  @Override
  public void success() {

  }

  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    // With no stored user the labels keep their layout defaults. Here openid decides the text,
    // while BindCashActivity uses wx_nick.
    if (UserUtil.getUser() != null) {
      if (StringUtil.isEmpty(UserUtil.getUser().openid)) {
        TextUtil.setText(tvWechat, "微信");
        TextUtil.setText(tvWxBind, "点击绑定微信");
      } else {
        TextUtil.setText(tvWechat, "微信（" + UserUtil.getUser().wx_nick + "）");
        TextUtil.setText(tvWxBind, "修改");
      }
    }
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_bind_wx;
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected String provideTitle() {
    return "绑定微信";
  }

  @OnClick({R.id.tv_wx_bind, R.id.tv_sure})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_wx_bind:
        // ShareSDK.setActivity is set before the platform call so any authorization UI has this
        // activity as its context.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(this);
        // Removing the stored account makes WeChat authorize again rather than reuse an earlier
        // login.
        wechat.removeAccount(true);
        // The listener is set before showUser so the result reaches onComplete, onError or
        // onCancel in this activity.
        wechat.setPlatformActionListener(this);
        wechat.showUser(null);
        break;
      case R.id.tv_sure:
        String realname = etName.getText().toString();
        // The openid check comes first, so a user who has not linked WeChat is prompted for that
        // even when the name is empty.
        if (StringUtil.isEmpty(openid)) {
          ToolsUtils.toast(getContext(), "请点击绑定微信");
        } else if (StringUtil.isEmpty(realname)) {
          ToolsUtils.toast(getContext(), "请输入真实姓名");
        } else {
          // The password is not collected here. It arrives only through the popup's confirm
          // callback.
          new XPopup.Builder(getContext()).asCustom(new PasswordPop(getContext(), new PasswordPop.OnConfirmListener() {
            @Override
            public void onClickfirm(String password) {
              // password is what was typed into the popup. realname is the text from when sure was
              // tapped, and openid and wx_nick are read at confirm time.
              presenter.bindwx(openid, realname, wx_nick, password);
            }

            @Override
            public void onClickChange() {
              // Opens the change-password screen with type 0 and a title extra. The popup itself
              // does not call bindwx on this path.
              startActivity(new Intent(getContext(), ChangeOneActivity.class)
                      .putExtra("type", 0)
                      .putExtra("title", "修改支付密码"));
            }
          })).show();
        }
        break;
    }
  }

  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    // Both values come from ShareSDK's stored platform data after authorization, and they replace
    // any earlier result.
    openid = platform.getDb().getUserId();
    wx_nick = platform.getDb().getUserName();
    TextUtil.setText(tvWechat, "微信（" + wx_nick + "）");
    TextUtil.setText(tvWxBind, "修改");
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    // On error, openid and the labels keep their previous values.
    ToolsUtils.toast(this, "绑定失败");
  }

  @Override
  public void onCancel(Platform platform, int i) {
    // Cancelling also leaves any openid from an earlier success in place.
    ToolsUtils.toast(this, "取消绑定");
  }
}
