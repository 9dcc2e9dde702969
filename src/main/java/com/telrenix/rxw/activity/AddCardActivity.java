/*
 * Collects the cardholder name, card number and bank, with the bank picked from a fixed list shown
 * in a TypePop. After validation, a PasswordPop asks for the payment password. Only its confirm
 * callback calls presenter.addCard, with the card type fixed to 储蓄卡. The same popup can instead
 * open the change-payment-password screen, and success() closes this activity.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.presenter.AddCardPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;
import com.telrenix.rxw.widget.dialog.PasswordPop;
import com.telrenix.rxw.widget.dialog.TypePop;

import java.util.ArrayList;

/**
 * 添加银行卡：持卡人、卡号、所属银行（TypePop选择），确认后输入支付密码提交
 */
public class AddCardActivity extends ToolBarActivity<AddCardPresenter> implements StateView {
    EditText etName;
    EditText etCard;
    LinearLayout llBank;
    TextView tvBank;

    //可选银行，名称与BankAdapter里的图标对应
    private static final String[] BANKS = {"工商银行", "农业银行", "中国银行", "建设银行", "邮政银行", "临商银行",
            "交通银行", "招商银行", "民生银行", "光大银行", "中信银行", "人民银行"};

    @Override
    protected String provideTitle() {
        return "添加银行卡";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_card;
    }

    @Override
    public AddCardPresenter createPresenter() {
        return new AddCardPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        llBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt on every tap. Only the chosen name is kept, in tvBank; the
                // id is not stored.
                ArrayList<TypeBean> list = new ArrayList<>();
                for (int i = 0; i < BANKS.length; i++) {
                    TypeBean bean = new TypeBean();
                    bean.id = i;
                    bean.name = BANKS[i];
                    list.add(bean);
                }
                new XPopup.Builder(getContext()).asCustom(new TypePop(getContext(), list, new TypePop.OnConfirmListener() {
                    @Override
                    public void confirm(TypeBean bean) {
                        tvBank.setText(bean.name);
                    }
                })).show();
            }
        });
    }

    /**
     * Handles the back and confirm taps by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_sure:
                String name = etName.getText().toString().trim();
                // Spaces are stripped, so a grouped entry like 6222 0000 1111 is sent as
                // 622200001111. Other separators are kept.
                String num = etCard.getText().toString().replace(" ", "");
                String bank = tvBank.getText().toString();
                // Checks run in the order name, number, bank. The first empty value shows a toast
                // and returns before any password popup opens.
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入持卡人姓名");
                    return;
                }
                if (StringUtil.isEmpty(num)) {
                    ToolsUtils.toast(getContext(), "请输入银行卡号");
                    return;
                }
                if (StringUtil.isEmpty(bank)) {
                    ToolsUtils.toast(getContext(), "请选择所属银行");
                    return;
                }
                //支付密码确认后提交
                new XPopup.Builder(getContext()).asCustom(new PasswordPop(getContext(), new PasswordPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String pwd) {
                        // name, num and bank are effectively final locals captured at the time of
                        // the tap, so later edits to the fields do not affect this submission.
                        presenter.addCard(name, "储蓄卡", num, bank, pwd);
                    }

                    @Override
                    public void onClickChange() {
                        // Opens ChangeOneActivity with type 0 and the change-password title. The
                        // pending card is not submitted on this path.
                        startActivity(new Intent(getContext(), ChangeOneActivity.class)
                                .putExtra("type", 0)
                                .putExtra("title", "修改支付密码"));
                    }
                })).show();
                break;
        }
    }

    @Override
    public void success() {
        // The form closes only through this success callback.
        finishActivity();
    }

    @Override
    public void verification() {

    }
}
