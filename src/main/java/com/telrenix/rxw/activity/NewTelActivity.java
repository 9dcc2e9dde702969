/*
 * Changes the user's phone number in two steps: request an SMS code for the typed number, then
 * submit the number with the code. A click on tv_code asks the presenter for a code unless isFlag
 * shows a countdown is running. The verification callback sets isFlag and starts a MyCount that
 * ticks each second, shows the remaining seconds on tv_code and clears isFlag when it ends. The
 * success callback stores the typed number locally and closes the screen.
 */
package com.telrenix.rxw.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.presenter.NewTelPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

public class NewTelActivity extends ToolBarActivity<NewTelPresenter> implements StateView {
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * True from verification until the countdown finishes; it blocks new code requests in the
     * meantime.
     */
    public boolean isFlag;
    public CountDownTimer myCount;

    @Override
    public NewTelPresenter createPresenter() {
        return new NewTelPresenter();
    }

    @Override
    protected String provideTitle() {
        return "修改手机号";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_newtel;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @OnClick({R.id.tv_code, R.id.tv_change})
    public void onViewClicked(View view) {
        // Read for both buttons; the code request sends it without the format checks below.
        String tel = etTel.getText().toString();
        switch (view.getId()) {
            case R.id.tv_code:
                if (!isFlag)
                    presenter.codeuser(tel);
                break;
            case R.id.tv_change:
                String code = etCode.getText().toString();
                // Checks run in order, so only the first failure is toasted: empty number, then
                // invalid mobile format, then empty code.
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "手机号不能为空！");
                } else if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast(getContext(), "手机号格式无效！");
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.toast(getContext(), "请输入验证码！");
                } else {
                    presenter.change(tel, code);
                }
                break;
        }
    }

    @Override
    public void verification() {
        isFlag = true;
        /**
         * 倒数60秒
         */
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开界面时停止倒计时
        if (myCount != null) myCount.cancel();
    }

    @Override
    public void success() {
        UserUtil.putTel(etTel.getText().toString());
        finishActivity();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The timer is cancelled at onDestroy; tvCode is null only after unbind.
            if (tvCode != null)
                tvCode.setText("重发短信");
            // Clearing the flag lets tv_code request a code again.
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null)
                tvCode.setText((millisUntilFinished / 1000) + "s");
        }
    }
}
