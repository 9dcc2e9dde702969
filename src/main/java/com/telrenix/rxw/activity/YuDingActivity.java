/*
 * Shows a booking confirmation screen for one house. It reads the house details and a price config
 * from the launching Intent, and reads the house-type list and the chosen stay dates from ACache.
 * From these it fills in the title, the type, the dates and a price breakdown. initAllMembersView
 * also starts two requests: getUserInfo loads the user's tenants and preselects the default one,
 * and timed stores the bookable days that both calendar popups receive. Stay dates are kept twice:
 * as display text in tvStart/tvEnd, and as the into_at/out_at strings that reserve sends. Paying
 * calls reserve only when tenant_id is nonzero, and a successful reservation opens PayActivity
 * with the order id.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.ConfigBean;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.beans.ShiJianBean;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.YuDingPresenter;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.widget.dialog.RiLiPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class YuDingActivity extends ToolBarActivity<YuDingPresenter> {

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_qingjie)
    TextView tvQingjie;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_cancel_one)
    TextView tvCancelOne;
    @BindView(R.id.tv_cancel_two)
    TextView tvCancelTwo;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_fangke)
    LinearLayout llFangke;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * The check-out date string that reserve sends. It is formatted with TextUtil.getDate4, not
     * with the display format that tvEnd uses.
     */
    public String out_at;
    public String into_at;
    /**
     * Zero means no tenant is selected, and the pay button refuses to reserve while it is zero. It
     * is set by the default tenant in getUserInfo or by a pick returned to onActivityResult.
     */
    public int tenant_id = 0;
    public DetailsBean detailsBean;
    /**
     * Filled only when the timed request succeeds and null until then. It is passed as is to every
     * RiLiPop.
     */
    public ArrayList<ShiJianBean> bookableDays;
    public ConfigBean config;
    /**
     * Read from ACache under "leixing" and used only to turn detailsBean.house_type into a display
     * name.
     */
    public ArrayList<TypeBean> typeBeans;

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yuding;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public YuDingPresenter createPresenter() {
        return new YuDingPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launching screen must put "detail" and "config" extras on the Intent. Both are
        // dereferenced below without a null check.
        detailsBean = (DetailsBean) getIntent().getSerializableExtra("detail");
        config = (ConfigBean) getIntent().getSerializableExtra("config");
        String img = getIntent().getStringExtra("img");
        typeBeans = (ArrayList<TypeBean>) ACache.get(getContext()).getAsObject("leixing");
        // Both calls only start asynchronous requests, so the view filling below runs before
        // either response arrives.
        getUserInfo();
        timed();
        TextUtil.setText(tvArea, detailsBean.city + "·" + detailsBean.rental_type);
        TextUtil.setText(tvTitle, detailsBean.title);
        // The loop has no break, so the last type whose id matches sets the text. With no match,
        // tvType keeps its layout text.
        for (int i = 0; i < typeBeans.size(); i++) {
            if (detailsBean.house_type == typeBeans.get(i).id) {
                TextUtil.setText(tvType, typeBeans.get(i).name);
            }
        }
        TextUtil.getImagePath(getContext(), img, ivImage, 6);

        // The stay dates come from ACache keys "start" and "end", which must already hold Calendar
        // objects when this screen opens.
        Calendar start = (Calendar) ACache.get(getContext()).getAsObject("start");
        Calendar end = (Calendar) ACache.get(getContext()).getAsObject("end");
        TextUtil.setText(tvStart, TextUtil.getDate(start.getTime()));
        TextUtil.setText(tvEnd, TextUtil.getDate(end.getTime()));
        // The server strings and the display strings come from two different TextUtil formatters,
        // getDate4 and getDate.
        into_at = TextUtil.getDate4(start.getTime());
        out_at = TextUtil.getDate4(end.getTime());
        long time = TextUtil.getTiannum(start.getTime(), end.getTime());
        // The total is the price times the nights, plus the cleaning fee, plus the deposit. For
        // example, price 100, 2 nights, cleaning 30 and deposit 200 give "￥430". The same amount
        // goes to tvPayMoney.
        TextUtil.setText(tvAllMoney, "￥" + (config.price * time + config.cleaning_fee + config.deposit));
        TextUtil.setText(tvPayMoney, "￥" + (config.price * time + config.cleaning_fee + config.deposit));
        // Shows the unit price and the night count, e.g. "￥100*2晚", and the next line shows their
        // product.
        TextUtil.setText(tvDanjia, "￥" + config.price + "*" + time + "晚");
        TextUtil.setText(tvPrice, "￥" + config.price * time);
        TextUtil.setText(tvQingjie, "￥" + config.cleaning_fee);
        TextUtil.setText(tvYajin, "￥" + config.deposit);
        // Only the config's cancellation text is shown; the second cancellation line is always
        // hidden.
        TextUtil.setText(tvCancelOne, config.unsubscribe);
        tvCancelTwo.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            FangKeBean fangKeBean = (FangKeBean) data.getSerializableExtra("data");
            tenant_id = fangKeBean.id;
            TextUtil.setText(tvName, fangKeBean.name);
            TextUtil.setText(tvCard, fangKeBean.tenant_card);
            llFangke.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_fangke, R.id.tv_add, R.id.ll_start, R.id.ll_end, R.id.ll_youhuiquan,R.id.tv_pay})
    public void onViewClicked(View view) {
        XPopup.Builder builder;
        switch (view.getId()) {
            // The tenant row and the add button both open FangKeActivity with type 1 under request
            // code 10010. The pick comes back through onActivityResult.
            case R.id.ll_fangke:
            case R.id.tv_add:
                startActivityForResult(new Intent(getContext(), FangKeActivity.class).putExtra("title", "选择房客").
                                putExtra("type", 1),
                        10010);
                break;
            case R.id.ll_start:
                builder = new XPopup.Builder(getContext());
                // The popup gets whatever bookableDays holds at click time. The callback rewrites
                // the shown dates, into_at/out_at and every price line, so the sent dates always
                // match the shown ones.
                BasePopupView popupView = new RiLiPop(getContext(), bookableDays, new RiLiPop.OnConfirmListener() {
                    @Override
                    public void OnConfirm(Date startDate, Date endDate) {
                        Calendar now = Calendar.getInstance();
                        if (endDate == null) {
                            // No end date chosen: today until tomorrow
                            TextUtil.setText(tvStart, TextUtil.getDate(now.getTime()));
                            Calendar tomorrow = Calendar.getInstance();
                            tomorrow.add(Calendar.DATE, 1);
                            TextUtil.setText(tvEnd, TextUtil.getDate(tomorrow.getTime()));
                            // The server dates are reset to today and tomorrow here as well, so
                            // reserve sends the same range that is displayed.
                            into_at = TextUtil.getDate4(now.getTime());
                            out_at = TextUtil.getDate4(tomorrow.getTime());
                            long time = TextUtil.getTiannum(startDate, endDate);
                            TextUtil.setText(tvAllMoney, "￥" + (config.price * time + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvPayMoney, "￥" + (config.price * time + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvDanjia, "￥" + config.price + "*" + time + "晚");
                            TextUtil.setText(tvPrice, "￥" + config.price * time);
                        } else {
                            // With both dates chosen, the displayed dates, the dates sent to the
                            // server and the price all follow startDate and endDate.
                            now.setTime(startDate);
                            TextUtil.setText(tvStart, TextUtil.getDate(now.getTime()));
                            Calendar endDay = Calendar.getInstance();
                            endDay.setTime(endDate);
                            TextUtil.setText(tvEnd, TextUtil.getDate(endDay.getTime()));
                            into_at = TextUtil.getDate4(now.getTime());
                            out_at = TextUtil.getDate4(endDay.getTime());
                            // These Calendars copy the same two dates as now and endDay and are
                            // used only for the night count.
                            Calendar start = Calendar.getInstance();
                            start.setTime(startDate);
                            Calendar end = Calendar.getInstance();
                            end.setTime(endDate);
                            long nights = TextUtil.getTiannum(start.getTime(), end.getTime());
                            TextUtil.setText(tvAllMoney, "￥" + (config.price * nights + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvPayMoney, "￥" + (config.price * nights + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvDanjia, "￥" + config.price + "*" + nights + "晚");
                            TextUtil.setText(tvPrice, "￥" + config.price * nights);
                        }
                    }
                });
                // The popup is registered with the builder but shown through its own show call.
                builder.asCustom(popupView);
                popupView.show();
                break;
            // Opens the same calendar popup with a callback identical to the ll_start one. The
            // user picks both ends in either popup, so a change to one callback needs the same
            // change in the other.
            case R.id.ll_end:
                builder = new XPopup.Builder(getContext());
                BasePopupView popupView2 = new RiLiPop(getContext(), bookableDays, new RiLiPop.OnConfirmListener() {
                    @Override
                    public void OnConfirm(Date startDate, Date endDate) {
                        Calendar now = Calendar.getInstance();
                        if (endDate == null) {
                            // No end date chosen: today until tomorrow
                            TextUtil.setText(tvStart, TextUtil.getDate(now.getTime()));
                            Calendar tomorrow = Calendar.getInstance();
                            tomorrow.add(Calendar.DATE, 1);
                            TextUtil.setText(tvEnd, TextUtil.getDate(tomorrow.getTime()));
                            into_at = TextUtil.getDate4(now.getTime());
                            out_at = TextUtil.getDate4(tomorrow.getTime());
                            long time = TextUtil.getTiannum(startDate, endDate);
                            TextUtil.setText(tvAllMoney, "￥" + (config.price * time + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvPayMoney, "￥" + (config.price * time + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvDanjia, "￥" + config.price + "*" + time + "晚");
                            TextUtil.setText(tvPrice, "￥" + config.price * time);
                        } else {
                            now.setTime(startDate);
                            TextUtil.setText(tvStart, TextUtil.getDate(now.getTime()));
                            Calendar endDay = Calendar.getInstance();
                            endDay.setTime(endDate);
                            TextUtil.setText(tvEnd, TextUtil.getDate(endDay.getTime()));
                            into_at = TextUtil.getDate4(now.getTime());
                            out_at = TextUtil.getDate4(endDay.getTime());
                            Calendar start = Calendar.getInstance();
                            start.setTime(startDate);
                            Calendar end = Calendar.getInstance();
                            end.setTime(endDate);
                            long nights = TextUtil.getTiannum(start.getTime(), end.getTime());
                            TextUtil.setText(tvAllMoney, "￥" + (config.price * nights + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvPayMoney, "￥" + (config.price * nights + config.cleaning_fee + config.deposit));
                            TextUtil.setText(tvDanjia, "￥" + config.price + "*" + nights + "晚");
                            TextUtil.setText(tvPrice, "￥" + config.price * nights);
                        }
                    }
                });
                builder.asCustom(popupView2);
                popupView2.show();
                break;
            case R.id.ll_youhuiquan:
                break;
            case R.id.tv_pay:
                // A reservation needs a tenant, so with none selected only a toast is shown.
                if (tenant_id==0){
                    ToolsUtils.toast(getContext(),"请添加房客信息");
                }else {
                    reserve();
                }
                break;
        }
    }

    public void getUserInfo() {

        HashMap<String, Object> params = new HashMap<>();
        // The uid is sent as JSON built by HttpUtils.getJson. The response list drives whether the
        // tenant row or the add button is visible.
        params.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<FangKeBean>>(Net.getService().getFangKe(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<FangKeBean> tenants) {
                // With no tenants saved, only the add button shows and tenant_id stays unchanged.
                if (tenants.size() == 0) {
                    llFangke.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    // There is no break, so if several tenants have is_default 1, the last one
                    // wins. If none has it, the views and tenant_id stay as they were.
                    for (int i = 0; i < tenants.size(); i++) {
                        if (tenants.get(i).is_default == 1) {
                            tenant_id = tenants.get(i).id;
                            TextUtil.setText(tvName, tenants.get(i).name);
                            TextUtil.setText(tvCard, tenants.get(i).tenant_card);
                            llFangke.setVisibility(View.VISIBLE);
                            tvAdd.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
    }

    public void reserve() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        // house_id is left out of the request when detailsBean is null, but uid, tenant, dates and
        // source are always sent.
        if (detailsBean != null) {
            params.put("house_id", detailsBean.id);
        }
        params.put("tenant_id", tenant_id);
        params.put("into_at", into_at);
        params.put("out_at", out_at);
        params.put("source", 2);

        new SubscriberRes<OrderBean>(Net.getService().reserve(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(OrderBean bean) {
                // substring(1) drops the leading "￥" that every price write in this class adds, so
                // "￥430" becomes "430". finishActivity then removes this screen after PayActivity
                // starts.
                startActivity(new Intent(getContext(), PayActivity.class)
                        .putExtra("id", bean.order_id)
                        .putExtra("price", tvPayMoney.getText().toString().substring(1))
                        .putExtra("title", detailsBean.title));
                finishActivity();
            }
        };
    }

    /**
     * 获取房源可预定时间
     */
    public void timed() {

        HashMap<String, Object> params = new HashMap<>();
        // Asks for the house's bookable dates, with house_id added only when detailsBean is set.
        params.put("uid", UserUtil.getUid());
        if (detailsBean != null) {
            params.put("house_id", detailsBean.id);
        }

        new SubscriberRes<ArrayList<ShiJianBean>>(Net.getService().timed(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<ShiJianBean> shiJianBeans) {
                // From here on the calendar popups receive this list; popups opened earlier
                // received null.
                bookableDays = shiJianBeans;
            }
        };
    }
}
