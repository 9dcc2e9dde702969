/*
 * Hosts a tabbed list of shop orders, with a count badge for each status. initAllMembersView
 * builds five GoodsOrderFragment pages, each given one status code (-1, 0, 1, 5, 6). It connects
 * them to the tabs and opens the page named by the "index" extra. statnum fetches per-status
 * totals and writes them into the badge TextViews. It runs on every onResume and whenever the
 * string "shuaxin" is posted on the default EventBus, which this activity joins at setup and
 * leaves in onDestroy.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.MyViewPagerAdapter;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.StatusBean;
import com.telrenix.rxw.fragment.GoodsOrderFragment;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsOrderActivity extends ToolBarActivity {
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public MyViewPagerAdapter viewPagerAdapter;

    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.tv_count4)
    TextView tvCount4;
    @BindView(R.id.tv_count5)
    TextView tvCount5;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    /**
     * Starting page, from the "index" extra, or 0 when the extra is absent. setCurrentItem clamps
     * it to the five pages, so 7 opens the last page.
     */
    public int index;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods_order;
    }

    @Override
    protected String provideTitle() {
        return "商城订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        EventBus.getDefault().register(this);
        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tabLayout);
        index = getIntent().getIntExtra("index", 0);

        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Page order sets tab order, and statnum depends on it: the statuses of pages two to five
        // (0, 1, 5, 6) match the counts written to tvCount2 to tvCount5.
        viewPagerAdapter.addFragment(GoodsOrderFragment.newInstance(-1), "全部");
        viewPagerAdapter.addFragment(GoodsOrderFragment.newInstance(0), "待付款");
        viewPagerAdapter.addFragment(GoodsOrderFragment.newInstance(1), "待发货");
        viewPagerAdapter.addFragment(GoodsOrderFragment.newInstance(5), "待收货");
        viewPagerAdapter.addFragment(GoodsOrderFragment.newInstance(6), "待评价");

        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 5 covers every page on either side of the current one, so all five fragments
        // stay alive while swiping.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.setCurrentItem(index);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in step.
        mTabLayout.setupWithViewPager(mViewPager);

        // All three callbacks are empty. This setter fills the pager's single legacy listener
        // slot, which is separate from the listener TabLayout adds, so the tabs still follow the
        // pages.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread for every String posted to the default bus, so the badges can be
     * updated here. Any message other than "shuaxin" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetString(String message) {
        if ("shuaxin".equals(message)) {
            statnum();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        statnum();
    }

    public void statnum() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<StatusBean>(Net.getService().statnum(HttpUtils.getJson(map))) {

            @Override
            public void onSuccess(StatusBean bean) {

                // Each count drives one badge. Zero makes the badge INVISIBLE, which keeps its
                // space in the layout; any other value shows the number. For example, status5 = 3
                // shows "3" on tvCount4. tvCount1, on the all-orders tab, is never changed here.
                if (bean.status0==0){
                    tvCount2.setVisibility(View.INVISIBLE);
                }else{
                    tvCount2.setVisibility(View.VISIBLE);
                    tvCount2.setText(bean.status0+"");
                }

                if (bean.status1==0){
                    tvCount3.setVisibility(View.INVISIBLE);
                }else{
                    tvCount3.setVisibility(View.VISIBLE);
                    tvCount3.setText(bean.status1+"");
                }

                if (bean.status5==0){
                    tvCount4.setVisibility(View.INVISIBLE);
                }else{
                    tvCount4.setVisibility(View.VISIBLE);
                    tvCount4.setText(bean.status5+"");
                }

                if (bean.status6==0){
                    tvCount5.setVisibility(View.INVISIBLE);
                }else{
                    tvCount5.setVisibility(View.VISIBLE);
                    tvCount5.setText(bean.status6+"");
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
