/*
 * First step of a change flow: it sends an SMS code to the user's current phone and checks it. A
 * code is requested on open. verification starts a 60-second countdown, and isFlag blocks
 * resending until it ends. When the code input is complete, presenter.check runs, and success
 * opens ChangeTwoActivity for type 0 or NewTelActivity otherwise.
 */
package com.telrenix.rxw.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseActivity;
import com.telrenix.rxw.presenter.ChangeOnePresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class ChangeOneActivity extends BaseActivity<ChangeOnePresenter> implements StateView, VerifyCodeEditText.OnInputListener {
    /**
     * True while the countdown runs; taps on tvCode are ignored then.
     */
    public boolean isFlag;
    @BindView(R.id.tv_code)  TextView tvCode;
    @BindView(R.id.tv_tel)  TextView tvTel;
    /**
     * Taken from the "type" extra, default 0. It picks the next screen in success.
     */
    public int type;
    @BindView(R.id.vcet_1)  VerifyCodeEditText vcet1;
    public CountDownTimer myCount;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_changeone;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @OnClick(R.id.tv_code)
    public void onViewClicked() {
        // Another code is requested only once the previous countdown has finished.
        if (!this.isFlag) {
            this.presenter.codeuser();
        }
    }

    @Override
    public ChangeOnePresenter createPresenter() {
        return new ChangeOnePresenter();
    }

    @Override
    protected void initAllMembersView() {
        this.type = getIntent().getIntExtra("type", 0);
        if (!StringUtil.isEmpty(UserUtil.getTel())) {
            // The phone is shown as formatted by TextUtil.setPhone, and an empty stored phone
            // leaves the label as it is.
            this.tvTel.setText(TextUtil.setPhone(UserUtil.getTel()));
        }
        this.vcet1.setOnInputListener(this);
        // Requests the first code on open; verification then starts the countdown.
        this.presenter.codeuser();
    }

    @Override
    public void onChange(String str) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onComplete(String code) {
        // Runs once the code input reports a complete entry, and the result comes back through
        // success.
        this.presenter.check(code);
    }

    @Override
    public void success() {
        finishActivity();
        // A type of 0 opens ChangeTwoActivity and any other value opens NewTelActivity.
        startActivity(this.type == 0 ? ChangeTwoActivity.class : NewTelActivity.class);
    }

    // code sent: block resending for 60 seconds
    @Override
    public void verification() {
        this.isFlag = true;
        // 60000 ms with a 1000 ms tick. The handle is kept so onDestroy can cancel it.
        this.myCount = new MyCount(60000, 1000).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开界面时停止倒计时
        if (this.myCount != null) this.myCount.cancel();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // tvCode can be null after the bindings are cleared, so it is checked before each
            // update.
            if (tvCode != null) {
                tvCode.setText("重发短信");
            }
            ChangeOneActivity.this.isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                // Integer division drops the fraction, so 59400 ms left shows "59s".
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }
}
