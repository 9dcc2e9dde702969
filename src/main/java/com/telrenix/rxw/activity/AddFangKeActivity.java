/*
 * Form for adding a tenant: name, ID card number, card type and phone. When it is started with a
 * serialized FangKeBean under "data", the fields are prefilled from it. The confirm tap validates
 * the inputs in a fixed order, shows a toast and stops at the first failure, and otherwise passes
 * the four strings to presenter.addFangKe. The screen closes when the presenter reports back
 * through the StateView success callback.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.presenter.AddFangKePresenter;
import com.telrenix.rxw.utils.IdcardValidator;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;

public class AddFangKeActivity extends ToolBarActivity<AddFangKePresenter> implements StateView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Stays null when the starting intent has no "data" extra, and the form then opens blank.
     */
    public FangKeBean fangKeBean;

    @Override
    protected String provideTitle() {
        return "添加房客";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_fangke;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getSerializableExtra returns null when the key is absent, and the null check below
        // relies on that.
        fangKeBean = (FangKeBean) getIntent().getSerializableExtra("data");
        if (fangKeBean != null) {
            etName.setText(fangKeBean.name);
            etCard.setText(fangKeBean.tenant_card);
            tvType.setText(fangKeBean.card_type);
            etTel.setText(fangKeBean.tel);
        }
    }

    @Override
    public void success() {
        // Called through StateView after the presenter's add succeeds; closing the screen returns
        // the user to the caller.
        finishActivity();
    }

    @Override
    public AddFangKePresenter createPresenter() {
        return new AddFangKePresenter();
    }

    @Override
    public void verification() {

    }

    @OnClick({R.id.tv_type, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Only the tv_sure case does any work; a tap on tv_type matches no case and leaves the
        // form unchanged.
        switch (view.getId()) {
            case R.id.tv_sure:
                // All four values are read as raw text without trimming, so a name made only of
                // spaces reaches StringUtil.isEmpty as it is.
                String name = etName.getText().toString();
                String type = tvType.getText().toString();
                String card = etCard.getText().toString();
                String tel = etTel.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入真实姓名");
                    return;
                }
                // Example: name "Wang" with an empty card number stops here with the "enter ID
                // card number" toast, and the presenter is not called.
                if (StringUtil.isEmpty(card)) {
                    ToolsUtils.toast(getContext(), "请输入身份证号码");
                    return;
                }
                // Runs only after the emptiness check, so an empty number gets its own message
                // rather than a format error.
                if (!new IdcardValidator().isValidatedAllIdcard(card)) {
                    ToolsUtils.toast(getContext(), "身份证号码格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入手机号");
                    return;
                }
                // The phone must pass TextUtil.isMobile; an empty phone was already caught above
                // with a separate message.
                if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast(getContext(), "手机号格式不正确");
                    return;
                }
                // The type is sent as the displayed text of tvType, and no check above covers it.
                presenter.addFangKe(name, type, card, tel);
        }
    }
}
