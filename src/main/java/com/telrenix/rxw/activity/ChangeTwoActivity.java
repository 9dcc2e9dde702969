/*
 * Sets a new payment password by asking for the same code twice in one VerifyCodeEditText.
 * onComplete keeps a two-step state in isSecond. The first full entry is stored and the field is
 * cleared for a repeat; the repeat is compared, and a match is sent through
 * ChangeTwoPresenter.paycode. The presenter answers through the StateView callbacks, where success
 * opens ChangeSuccessActivity and closes this screen.
 */
package com.telrenix.rxw.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.presenter.ChangeTwoPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class ChangeTwoActivity extends ToolBarActivity<ChangeTwoPresenter> implements StateView,VerifyCodeEditText.OnInputListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.vcet_1)
    VerifyCodeEditText vcet1;

    public String password;
    public String confirmPassword;
    /**
     * False while waiting for the first entry and true while waiting for the confirmation; only
     * onComplete changes it.
     */
    public boolean isSecond = false;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_changetwo;
    }

    @Override
    protected String provideTitle() {
        return "修改支付密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChangeTwoPresenter createPresenter() {
        return new ChangeTwoPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        vcet1.setOnInputListener(this);
    }


    @Override
    public void onChange(String s) {

    }

    /**
     * VerifyCodeEditText input listener callback for a completed entry; s is the whole entered
     * code.
     */
    @Override
    public void onComplete(String s) {
        // After a mismatch isSecond resets, so the next entry is a new first password.
        if (!isSecond) {
            password = s;
            isSecond = true;
            vcet1.clearInputValue();
            TextUtil.setText(tvTitle, "再次输入支付密码");
            TextUtil.setText(tvContent, "为确保账号安全，请再次输入密码");

        } else {
            confirmPassword = s;
            // Example: 123456 followed by 123465 fails equals, so the prompts revert and the next
            // entry overwrites password. On a match isSecond stays true, so any later completed
            // entry is compared with the same password.
            if (confirmPassword.equals(password)) {
                presenter.paycode(password);
            } else {
                ToolsUtils.toast(getContext(), "两次密码不一致");
                isSecond = false;
                vcet1.clearInputValue();
                TextUtil.setText(tvTitle, "设置支付密码");
                TextUtil.setText(tvContent, "请输入6位数字支付密码");
            }

        }
    }

    @Override
    public void onClear() {

    }

    @Override
    public void success() {
        startActivity(ChangeSuccessActivity.class);
        finishActivity();
    }

    @Override
    public void verification() {

    }
}
