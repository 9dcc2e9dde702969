/*
 * Shows the user's score balance and a score log, lets the user pick a year and month to reload
 * it, and filters the loaded log by sign. getList sends the uid and a date string to the scores
 * endpoint. On success it stores the log in list, writes the balance to tvMoney and passes the log
 * to addNews. initAllMembersView loads the current date at start. The all, income and expense tabs
 * rebuild the adapter from list without a new request, so they only ever show what the last
 * successful response returned.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ScoreAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.ScoreBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.ScorePresenter;
import com.telrenix.rxw.utils.DateUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ScoreActivity extends RecycleViewActivity<ScorePresenter, ScoreAdapter, ScoreBean> {
    //积分
    @BindView(R.id.tv_money)
    TextView tvMoney;
    //积分时间筛选
    @BindView(R.id.tv_time)
    TextView tvTime;
    //全部
    @BindView(R.id.tv_all)
    TextView tvAll;
    //收入
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    //支出
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    //积分recycleView
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;


    /**
     * Holds the log records from the last response, the same ones shown after loading. The all,
     * income and expense tabs rebuild the adapter from this list.
     */
    public ArrayList<ScoreBean> list=new ArrayList<>();


    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter();
    }

    /**
     * Builds the request body from the uid and the given date string, and starts the call by
     * creating a SubscriberRes that is not kept. Nothing is returned. Only onSuccess touches list
     * and the adapter, so a call that does not succeed leaves both as they were.
     */
    public void getList(String date){
        final HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("date",date);
         new SubscriberRes<ArrayBean<ScoreBean>>(Net.getService().scores(HttpUtils.getJson(map))) {

            // Empty override, so this request adds no step of its own when it completes.
            @Override
            public void completeDialog() {
            }


            @Override
            public void onSuccess(ArrayBean<ScoreBean> arrayBean) {
             // list and the adapter both take log, so the tabs filter the rows shown.
             list=arrayBean.log;
             // Concatenating with an empty string turns the score into the text that
             // TextUtil.setText takes.
             TextUtil.setText(tvMoney,""+arrayBean.score);
             addNews(arrayBean.log,1);

            }
        };


    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Formats the current date with getDate3, the same format the picker uses when it reloads
        // a chosen date.
        getList(TextUtil.getDate3(Calendar.getInstance().getTime()));

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_score;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @OnClick({R.id.iv_back,R.id.ll_time,R.id.tv_all,R.id.tv_shouru,R.id.tv_zhichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_time:
                Calendar startDate = Calendar.getInstance();
                // The picker range starts at the account's create_at time, converted from UTC to a
                // timestamp, and ends now. No date before sign-up or after today can be chosen.
                startDate.setTimeInMillis(DateUtil.utcToTimestamp(UserUtil.getUser().create_at));
                Calendar endDate = Calendar.getInstance();

                new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label changes at once, before the reload for that date has returned.
                        TextUtil.setText(tvTime, TextUtil.getTime2(date));
                        getList(TextUtil.getDate3(date));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .isCyclic(false)//是否循环滚动
                        .setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setItemVisibleCount(5)
                        .setLineSpacingMultiplier(2f)
                        .isAlphaGradient(true)
                        .build()
                        .show();
                break;
            case R.id.tv_all:
                // The chosen tab takes theme_color and the other two take theme_font. Each tab
                // case repeats this pattern with a different tab highlighted.
                tvAll.setTextColor(getResources().getColor(R.color.theme_color));
                tvShouru.setTextColor(getResources().getColor(R.color.theme_font));
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_font));
                // Clears the adapter and refills it with the whole stored log.
                // notifyDataSetChanged then redraws every row.
                adapter.getData().clear();
                adapter.addData(list);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_shouru:
                tvAll.setTextColor(getResources().getColor(R.color.theme_font));
                tvShouru.setTextColor(getResources().getColor(R.color.theme_color));
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_font));
                // When list is null, the tab colours still change but the rows shown stay as they
                // were.
                if(list!=null){
                    ArrayList<ScoreBean> shourulist=new ArrayList<>();
                    for(int i=0;i<list.size();i++){
                        // Income keeps only strictly positive amounts, so a zero amount appears
                        // only under all. For example, amounts 10, -5 and 0 give income [10] and
                        // expense [-5].
                        if(list.get(i).scores_amount>0){
                            shourulist.add(list.get(i));
                        }
                    }
                    adapter.getData().clear();
                    adapter.addData(shourulist);
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_zhichu:
                tvAll.setTextColor(getResources().getColor(R.color.theme_font));
                tvShouru.setTextColor(getResources().getColor(R.color.theme_font));
                tvZhichu.setTextColor(getResources().getColor(R.color.theme_color));
                if(list!=null){
                    ArrayList<ScoreBean> zhichulist=new ArrayList<>();
                    for(int i=0;i<list.size();i++){
                        // Expense keeps only strictly negative amounts, the mirror of the income
                        // test above.
                        if(list.get(i).scores_amount<0){
                            zhichulist.add(list.get(i));
                        }
                    }
                    adapter.getData().clear();
                    adapter.addData(zhichulist);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ScoreAdapter provideAdapter() {
        return new ScoreAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
