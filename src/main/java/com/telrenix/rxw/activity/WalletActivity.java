/*
 * Wallet screen that shows the balance and one month's bill list, fetched from the wallet service
 * for the chosen month. The date in end starts as now and is sent on every resume; the year-month
 * picker replaces it and fetches again. Each response is stored in list and passed to the base
 * class's addNews. The all, income and expense tabs rebuild the adapter's data from that stored
 * list by the sign of bill_amount, without a new request.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.WalletAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.WalletBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.WalletPresenter;
import com.telrenix.rxw.utils.DateUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：钱包
 */
public class WalletActivity extends RecycleViewActivity<WalletPresenter, WalletAdapter, WalletBean> {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Month being shown; it starts at the time of setup and the picker changes it.
     */
    public Date end;

    /**
     * Last fetched bill list, which the three tabs filter.
     */
    public ArrayList<WalletBean> list = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wallet;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected WalletAdapter provideAdapter() {
        return new WalletAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Set here rather than in onResume, so a month picked earlier is kept when the screen
        // resumes.
        end = Calendar.getInstance().getTime();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after setup and again each time the screen comes back, so the list and balance
        // refresh for the current end.
        getList(TextUtil.getDate3(end));
    }

    /**
     * date is end formatted by TextUtil.getDate3; uid and date go in one map that
     * HttpUtils.getJson serializes as the request for the wallet call.
     */
    public void getList(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("date", date);
        new SubscriberRes<ArrayBean<WalletBean>>(Net.getService().wallet(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayBean<WalletBean> data) {
                // Stores the order list for later tab filtering before handing it to addNews.
                WalletActivity.this.list = data.order;
                TextUtil.setText(tvMoney, data.wallet + "");
                WalletActivity.this.addNews(data.order, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @OnClick({R.id.iv_back, R.id.tv_tixian, R.id.tv_chongzhi, R.id.ll_time, R.id.tv_all, R.id.tv_shouru, R.id.tv_card, R.id.tv_zhichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_tixian:
                startActivity(WithdrawalActivity.class);
                break;
            case R.id.tv_chongzhi:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_card:
                startActivity(BankActivity.class);
                break;
            case R.id.ll_time:
                // The picker's range runs from the user's create_at, converted from UTC to a
                // timestamp, up to now, and the picker opens on now.
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(DateUtil.utcToTimestamp(UserUtil.getUser().create_at));
                Calendar endDate = Calendar.getInstance();
                TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        TextUtil.setText(tvTime, TextUtil.getTime2(date));
                        // Saving the date keeps this month for the next onResume as well as for
                        // the fetch below.
                        end = date;

                        getList(TextUtil.getDate3(end));
                    }
                });//时间选择器
                // Only year and month are shown; day, hour, minute and second are hidden.
                builder.setType(new boolean[]{true, true, false, false, false, false});//分别对应年月日时分秒，

                builder.isCyclic(false);
                builder.setRangDate(startDate, endDate);
                builder.setDate(endDate);
                builder.setItemVisibleCount(5);
                builder.setLineSpacingMultiplier(2.0F);
                builder.isAlphaGradient(true);

                builder.build().show();
                break;
            case R.id.tv_all:
                // The active tab gets theme_color and the other two get theme_font.
                tvAll.setTextColor(getResources().getColor(R.color.theme_color));
                tvShouru.setTextColor(getResources().getColor(R.color.theme_font));
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_font));
                // Replaces the adapter's items with the full stored list and redraws.
                adapter.getData().clear();
                adapter.addData(list);

                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_shouru:
                tvAll.setTextColor(getResources().getColor(R.color.theme_font));
                tvShouru.setTextColor(getResources().getColor(R.color.theme_color));
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_font));
                ArrayList<WalletBean> shouruList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only strictly positive amounts count as income: for amounts 50, -20 and 0,
                    // this keeps 50, -20 goes to the expense tab, and 0 appears only under the all
                    // tab.
                    if (list.get(i).bill_amount > 0) {
                        shouruList.add(list.get(i));
                    }
                }
                adapter.getData().clear();
                adapter.addData(shouruList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_zhichu:
                tvAll.setTextColor(getResources().getColor(R.color.theme_font));
                tvShouru.setTextColor(getResources().getColor(R.color.theme_font));
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_color));

                ArrayList<WalletBean> zhichuList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only strictly negative amounts count as expenses, so a zero amount is left
                    // out here too.
                    if (list.get(i).bill_amount < 0) {
                        zhichuList.add(list.get(i));
                    }
                }
                adapter.getData().clear();
                adapter.addData(zhichuList);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
