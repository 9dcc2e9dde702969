/*
 * Shows the signed-in user's phone number, masked by TextUtil.setPhone, and offers a button that
 * opens ChangeOneActivity to begin changing it. The number is read again in every onResume, so
 * returning from the change flow shows whatever UserUtil now stores.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;

public class ChangeTelActivity extends ToolBarActivity {
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_tel;
    }

    @Override
    protected String provideTitle() {
        return "修改手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored number is empty, tvTel keeps whatever text it already had.
        if (!StringUtil.isEmpty(UserUtil.getTel())) {
            tvTel.setText(TextUtil.setPhone(UserUtil.getTel()));
        }
    }

    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        // ChangeOneActivity receives extras "type" = 1 and "title"; this screen stays on the back
        // stack underneath it.
        startActivity(new Intent(getContext(), ChangeOneActivity.class).
                putExtra("type", 1).
                putExtra("title", "修改手机号"));
    }
}
