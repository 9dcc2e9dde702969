/*
 * Login screen offering SMS-code login, WeChat login and visitor entry, each gated by an agreement
 * checkbox. A tap on tv_code checks the number and requests a code. On success it keeps the
 * returned uid and number, sets isFlag and starts a 60-second MyCount, which labels tv_code and
 * clears isFlag when it ends. The sure button calls presenter.login with that uid and the typed
 * code. WeChat login goes through ShareSDK, whose onComplete hands the profile to
 * presenter.weixinLogin. model, the EntityView callback, saves the number, uid and user through
 * UserUtil and opens MainActivity.
 */
package com.telrenix.rxw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.telrenix.rxw.presenter.PhoneLoginPresenter;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.MyToastUtils;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;

public class PhoneLoginActivity extends BaseActivity<PhoneLoginPresenter> implements EntityView<UserBean>, PlatformActionListener {
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * True from the moment a code is requested until the countdown finishes or the request
     * fails. It blocks repeat requests, and the sure button needs it.
     */
    public boolean isFlag;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * User id returned by the last successful code request; presenter.login sends it with the
     * typed code instead of the phone text, and model saves it.
     */
    public int uid;
    /**
     * The number the code was sent to, the uid's number. model stores it.
     */
    public String codeTel;
    /**
     * The running resend countdown, kept so onDestroy can cancel it.
     */
    public CountDownTimer myCount;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Agreement checkbox state, toggled by iv_select and false on start, so WeChat login, code
     * login and visitor entry all show the login_error toast until it is ticked.
     */
    public boolean isSelect;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_phone_login;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // Prefills the number saved by an earlier login.
        if (!StringUtil.isEmpty(UserUtil.getTel()))
            etTel.setText(UserUtil.getTel());
    }

    @Override
    public void model(UserBean bean) {
        // Saves the number and uid captured by the last successful code request, not the text now
        // in etTel.
        UserUtil.putTel(codeTel);
        UserUtil.putUid(uid);
        UserUtil.putUser(bean);
        ActivityUtil.finishActivitys();
        startActivity(MainActivity.class);
    }

    @OnClick({R.id.iv_select,R.id.iv_close, R.id.iv_weixin, R.id.iv_sure, R.id.tv_code, R.id.tv_visiter,R.id.tv_fuwu,R.id.tv_yinsi,R.id.tv_ertong})
    public void onViewClicked(View view) {
        String tel = etTel.getText().toString();
        Intent intent;
        // Refused branches set isOk to false and put the message in content, and the single toast
        // after the switch shows it; the sure branch's number checks toast directly instead.
        String content="";
        boolean isOk=true;
        switch (view.getId()) {
            case R.id.iv_select:
                isSelect=!isSelect;
                ivSelect.setImageResource(isSelect?R.mipmap.xuanzhong:R.mipmap.login_weixuanzhong);
                break;
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.iv_weixin:
                if (isSelect){
                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                    ShareSDK.setActivity(this);
                    // Drops any stored WeChat account before showUser asks for the user, so each
                    // tap starts a new authorization; the result comes back to this object's
                    // onComplete, onError or onCancel.
                    plat.removeAccount(true);
                    plat.setPlatformActionListener(this);
                    plat.showUser(null);
                }else {
                    isOk=false;
                    content=getString(R.string.login_error);
                }
                break;
            case R.id.iv_sure:
                if (isSelect){
                    // isFlag is true only while a requested code's countdown runs, so once it ends
                    // a new code must be requested before login.
                    if (isFlag) {
                        String code = etCode.getText().toString();
                        if (StringUtil.isEmpty(tel)) {
                            ToolsUtils.toast(getContext(), "手机号不能为空！");
                        } else if (TextUtil.isMobile(tel)) {
                            // The phone text is only format-checked here; the login uses the uid
                            // from the code request, so it targets codeTel even if the field was
                            // edited afterwards.
                            presenter.login(uid, code);
                        } else {
                            ToolsUtils.toast(getContext(), "手机号格式无效！");
                        }
                    } else {
                        isOk=false;
                        content="请获取验证码";
                    }

                }else {
                    isOk=false;
                    content=getString(R.string.login_error);
                }
                break;
            case R.id.tv_code:
                if (!isFlag) {
                    // Set before the request so a second tap while it runs does nothing.
                    // verificatcode clears it again on empty or invalid numbers and on a failed request.
                    isFlag = true;
                    verificatcode(tel);
                }
                break;
            case R.id.tv_visiter:
                if (isSelect){
                    ActivityUtil.finishActivitys();
                    startActivity(MainActivity.class);
                }else {
                    isOk=false;
                    content=getString(R.string.login_error);
                }

                break;
            case R.id.tv_fuwu:
                // Both terms links open WebUrlActivity with a title and a type extra: 1 here, 2
                // for the privacy link below.
                intent=new Intent(getContext(), WebUrlActivity.class).putExtra("title","服务条款").putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent=new Intent(getContext(), WebUrlActivity.class).putExtra("title","隐私条款").putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.tv_ertong:
                // Shows only the login_ertong message and needs no agreement.
                isOk=false;
                content=getString(R.string.login_ertong);
                break;
        }
        if (!isOk){
            MyToastUtils.show(content);
        }
    }

    public void verificatcode(String tel) {
        if (StringUtil.isEmpty(tel)) {
            isFlag = false;
            ToolsUtils.toast(getContext(), "手机号不能为空！");
        } else if (TextUtil.isMobile(tel)) {
            // Request body is a JSON object with a single phone field.
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", tel);
            new SubscriberRes<UserBean>(Net.getService().verificatcode(HttpUtils.getJson(map))) {
                @Override
                public void completeDialog() {
                    // 请求失败，可重新获取验证码
                    isFlag = false;
                }

                @Override
                public void onSuccess(UserBean bean) {
                    // uid and number are replaced only on success, so a failed request leaves the
                    // previous pair.
                    uid = bean.uid;
                    codeTel = tel;
                    isFlag = true;
                    // 60000 ms in 1000 ms steps gives about 60 ticks, after which onFinish allows
                    // a new request.
                    myCount = new MyCount(60000, 1000).start();
                }
            };
        } else {
            isFlag = false;
            ToolsUtils.toast(getContext(), "手机号格式无效！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开界面时停止倒计时
        if (myCount != null) myCount.cancel();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Reads the profile that showUser stored in the platform's account data.
        String openid = platform.getDb().getUserId();// 用户id
        String nick = platform.getDb().getUserName();//用户昵称
        String headImgURL = StringUtil.iswx(platform.getDb().getUserIcon());//用户头像
        String userGender = platform.getDb().getUserGender();
        Log.e("TAG", "openid=" + openid);
        Log.e("TAG", "nick" + nick);
        Log.e("TAG", "headImgURL" + headImgURL);
        // Passes id, nickname, avatar and gender to the presenter's WeChat login.
        presenter.weixinLogin(openid, nick, headImgURL, userGender);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToolsUtils.toast(this, "登录失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToolsUtils.toast(this, "取消登录");
    }

    /**
     * Resend countdown that shows the seconds left on tv_code, then restores the label and clears
     * isFlag.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_code.setText("获取验证码");
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // tv_code becomes null once the binder's unbind has run.
            if (tv_code != null) {
                // Integer division drops the fraction: 42300 ms left shows "42s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

}
