/*
 * Shows the return shipping details for one order. On setup it reads the order id from the
 * launching intent and asks TuiXXPresenter for the refund address. The EntityView callback model
 * then fills the consignee, phone, address and goods rows from the returned TuiBean. The bean is
 * kept so that tapping the add row can pass it, with the order id, to AddWuLiuActivity.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.TuiBean;
import com.telrenix.rxw.presenter.TuiXXPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.view.EntityView;

/**
 * 类描述：退货收货地址 信息tuihuoxinxi
 */
public class TuiHuoXXActivity extends ToolBarActivity<TuiXXPresenter> implements EntityView<TuiBean> {

    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.tv_kuidihao)
    TextView tvKuidihao;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_add)
    LinearLayout tvAdd;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Null until model runs; onViewClicked reads it when the add row is tapped.
     */
    public TuiBean tuiBean;
    public int order_id;

    @Override
    public TuiXXPresenter createPresenter() {
        return new TuiXXPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing extra gives 0, and that value is still sent to the presenter.
        order_id = getIntent().getIntExtra("order_id",0);
        presenter.getRefundAddress(order_id);

    }

    @Override
    public void model(TuiBean data) {
        tuiBean = data;
        // Reads data.address three times, so the bean must carry a non-null address.
        TextUtil.setText(tvShouhuoren,"收货人："+data.address.name);
        TextUtil.setText(tvKuidihao,data.address.tel);
        TextUtil.setText(tvAddress,data.address.address);

        TextUtil.setText(tvName,data.goods_name);
        // Concatenating with an empty string turns the numeric amount into text, so 12.5 shows as
        // "12.5".
        TextUtil.setText(tvMoney,data.back_pay+"");
        TextUtil.setText(tvTime,data.apply_time);
        TextUtil.getImagePath(getContext(),data.cover,ivImage,6);
    }

    @Override
    protected String provideTitle() {
        return "退款退货";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuihuoxinxi;
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // If this is tapped before model has run, the tuiBean extra is null.
        startActivity(new Intent(getContext(),AddWuLiuActivity.class).putExtra("tuiBean",tuiBean).putExtra("order_id",order_id));
        finishActivity();
    }
}
