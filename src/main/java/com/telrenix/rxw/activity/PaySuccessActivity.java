/*
 * Shows the paid amount passed in the price extra and calls finishActivity when tv_over is tapped.
 */
package com.telrenix.rxw.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.utils.TextUtil;

public class PaySuccessActivity extends ToolBarActivity{
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Override
    protected String provideTitle() {
        return "支付成功";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_success;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The caller has already formatted the text, for example ￥12.50, and it is shown as is.
        TextUtil.setText(tvPrice,getIntent().getStringExtra("price"));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Bound to tv_over. It takes no View because there is only one click target.
     */
    @OnClick(R.id.tv_over)
    public void onViewClicked() {
        finishActivity();
    }
}
