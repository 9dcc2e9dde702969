/*
 * Login screen with four ways in: one-tap carrier login through JVerificationInterface, SMS login
 * through PhoneLoginActivity, WeChat login through ShareSDK, and a visitor entry. At start it
 * pre-fetches, checks whether one-tap works, labels tv_login to match and asks for a token that is
 * only logged. A successful one-tap login posts the token, stores the uid and calls brief(), which
 * stores the user and opens MainActivity with a slide animation. WeChat login returns through
 * onComplete, which hands the profile to the presenter. The visitor, WeChat and one-tap paths need
 * the agreement box ticked; the other-login and SMS fallback paths do not.
 */
package com.telrenix.rxw.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseActivity;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.LoginPresenter;
import com.telrenix.rxw.utils.MyToastUtils;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements EntityView<UserBean>, PlatformActionListener {


   @BindView(R.id.tv_login)
   TextView tv_login;
   @BindView(R.id.iv_select)
   ImageView ivSelect;
   @BindView(R.id.tv_tel)
   TextView tvTel;
   /**
    * State of the agreement box; it starts false, iv_select toggles it, and the visitor, WeChat
    * and one-tap paths check it.
    */
   private boolean isSelect;
   @Override
   protected int provideContentViewId() {
      return R.layout.ui_activity_login;
   }

   @Override
   public LoginPresenter createPresenter() {
      return new LoginPresenter();
   }
   @Override
   protected String provideTitle() {
      return null;
   }

   @Override
   protected String provideButton() {
      return null;
   }

   @Override
   protected void initAllMembersView() {
      //预取号
      myActivity = this;
      // The pre-fetch result is only logged; nothing later reads it.
      JVerificationInterface.preLogin(this,1000, new PreLoginListener() {
         @Override
         public void onResult(final int code, final String message) {
            Log.d("TAG","[" + code + "]message=" + message);
         }
      });
      //判断当前手机网络环境是否支持一键登录
      verifyEnable = JVerificationInterface.checkVerifyEnable(this);
      // verifyEnable is checked once here and decides both the button label and what a tap on
      // tv_login does; a later change in the network does not update it.
      if (verifyEnable) {
         TextUtil.setText(tv_login,"一键登录");
      } else {
         TextUtil.setText(tv_login,"短信登录");
      }
      //获取loginToken进行调用
      JVerificationInterface.getToken(this, 5000, new VerifyListener() {
         @Override
         public void onResult(final int code, final String token, final String operator) {
            // Both branches only log; the token is not stored, and the one-tap path below gets its
            // own token from loginAuth.
            if (code == 2000) {
               Log.d("TAG","token received, operator=" + operator);
            } else {
               Log.d("TAG","code=" + code + ", message=" + token);
            }
         }
      });
   }

   /**
    * Set in initAllMembersView; since it is static, it keeps pointing at this instance after the
    * screen finishes, until it is set again.
    */
   public static Activity myActivity;
   public boolean verifyEnable;
   @OnClick({R.id.tv_visitor, R.id.tv_other, R.id.tv_ertong, R.id.iv_select, R.id.tv_yinsi, R.id.tv_fuwu, R.id.iv_weixin, R.id.tv_login, R.id.iv_close})
   public void onViewClicked(View view) {
      Intent intent;
      switch (view.getId()) {
         case R.id.iv_select:
            isSelect = !isSelect;
            // The image follows the flag, so the box shows ticked exactly when isSelect is true.
            ivSelect.setImageResource(isSelect? R.mipmap.xuanzhong:R.mipmap.login_weixuanzhong);
            break;
         case R.id.tv_visitor:
            // The visitor entry needs the agreement box ticked, then opens MainActivity and closes
            // the login screen.
            if (!isSelect){
               MyToastUtils.show(getString(R.string.login_error));
               return;
            }
            startActivity(MainActivity.class);
            finishActivity();
            break;
         case R.id.tv_other:
            startActivity(PhoneLoginActivity.class);
            break;
         case R.id.tv_ertong:
            MyToastUtils.show(getString(R.string.login_ertong));
            break;
         case R.id.tv_yinsi:
            intent = new Intent(getContext(), WebUrlActivity.class)
               .putExtra("title", "用户协议与隐私政策")
               .putExtra("type", 2);
            startActivity(intent);
            break;
         case R.id.tv_fuwu:
            intent = new Intent(getContext(), WebUrlActivity.class)
               .putExtra("title", "服务条款")
               .putExtra("type", 1);
            startActivity(intent);
            break;
         case R.id.iv_weixin:
            if (!isSelect){
               MyToastUtils.show(getString(R.string.login_error));
               return;
            }
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            ShareSDK.setActivity(this);
            // Any stored account for the platform is removed before showUser, and the outcome
            // arrives in this class's onComplete, onError or onCancel.
            platform.removeAccount(true);
            platform.setPlatformActionListener(this);
            platform.showUser(null);
            break;
         case R.id.tv_login:
            // When one-tap is not available, the code skips the agreement check and goes straight
            // to SMS login below.
            if (verifyEnable) {
               if (!isSelect){
                  MyToastUtils.show(getString(R.string.login_error));
                  return;
               }
               final LoginSettings settings = new LoginSettings();
               settings.setAutoFinish(true);//设置登陆完成后是否自动关闭授权页
               settings.setTimeout(15 * 1000);//设置超时时间，15 * 1000代表15s
               //设置授权界面事件监听回调
               settings.setAuthPageEventListener(new AuthPageEventListener() {
                  @Override
                  public void onEvent(int cmd, String msg) {
                     Log.d("TAG","cmd=" + cmd + ", msg=" + msg + " ,operator=");
                  }
               });
               JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
                  @Override
                  public void onResult(int code, String token, String msg) {
                     // Only code 6000 continues: the token is sent as "loginToken", and on success
                     // the uid is stored before brief() loads the profile; other codes are only
                     // logged, and the user stays on this screen.
                     if (code == 6000) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("loginToken", token);
                        new SubscriberRes<UserBean>(Net.getService().oneclickdo(HttpUtils.getJson(map))) {
                           @Override
                           public void completeDialog() {
                           }

                           @Override
                           public void onSuccess(UserBean data) {
                              UserUtil.putUid(data.uid);
                              brief();
                           }
                        };
                     } else {
                        Log.d("TAG","code=" + code + ", message=" + token);
                     }
                  }
               });
               // This return keeps the one-tap path from also reaching the SMS start below.
               return;
            }
            //不支持一键登录时改用短信登录
            startActivity(PhoneLoginActivity.class);
            break;
         case R.id.iv_close:
            finishActivity();
            break;
      }
   }

   @Override
   public void model(UserBean entity) {

   }
   /**
    * Starts the target, applies the slide transition and finishes this screen; the transition call
    * must come right after startActivity to affect this switch.
    */
   private void startActivityForAnim(Class activityClass) {
      Intent intent = new Intent(this, activityClass);
      startActivity(intent);
      /**
       * <pre>
       *         overridePendingTransition(int enterAnim,int exitAnim)
       *             enterAnim  finish当前 activity 以后，新 Activity 进入的动画
       *             exitAnim   finish当前 activity 时，当前Activity 退出过程中的动画
       *         </pre>
       */
      overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
      finish();
   }
   @Override
   public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
      // The profile fields are read from the platform's stored data after authorization; the icon
      // URL passes through StringUtil.iswx before it is sent.
      String userId = platform.getDb().getUserId();
      String userName = platform.getDb().getUserName();
      String headImgURL = StringUtil.iswx(platform.getDb().getUserIcon());
      String userGender = platform.getDb().getUserGender();
      Log.e("TAG", "openid=" + userId);
      Log.e("TAG", "nick" + userName);
      Log.e("TAG", "headImgURL" + headImgURL);
      // The login result comes back through the presenter.
      presenter.weixinLogin(userId, userName, headImgURL, userGender);
   }

   @Override
   public void onError(Platform platform, int i, Throwable throwable) {
      // On failure or cancel the screen stays open with a toast, so the user can try again.
      ToolsUtils.toast(this, "登录失败");

   }

   @Override
   public void onCancel(Platform platform, int i) {
      ToolsUtils.toast(this, "取消登录");

   }

   /**
    * Depends on UserUtil already holding the uid stored by the one-tap success path; on success it
    * saves the full user and leaves for MainActivity.
    */
   public void brief() {
      Map<String, Object> map = new HashMap<>();
      map.put("uid", UserUtil.getUid());
      new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(map))) {
         @Override
         public void completeDialog() {
         }

         @Override
         public void onSuccess(UserBean data) {
            UserUtil.putUser(data);
            startActivityForAnim(MainActivity.class);
            finish();
         }
      };
   }

}
