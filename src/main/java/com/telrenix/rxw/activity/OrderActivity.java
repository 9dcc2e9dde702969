/*
 * Shows the user's orders in three swipeable tabs, each an OrderFragment for "all", "valid" or
 * "unpay" orders, under a toolbar with a back icon. The caller picks the starting tab through the
 * "index" intent extra. Both the iv_back view and the toolbar's home item close the screen. No
 * presenter is used.
 */
package com.telrenix.rxw.activity;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.MyViewPagerAdapter;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.fragment.OrderFragment;

public class OrderActivity extends ToolBarActivity {
    @BindView(R.id.view_toolbar)
    Toolbar viewToolbar;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    /**
     * Page position from the intent; the three pages are 0 for all, 1 for valid and 2 for unpay.
     */
    public int index = 0;
    public MyViewPagerAdapter viewPagerAdapter;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Drawable backIcon = ContextCompat.getDrawable(this.getContext(), R.mipmap.baisefanhui);
        viewToolbar.setNavigationIcon(backIcon);
        // The navigation icon is set on the toolbar before it becomes the action bar, whose home
        // item is handled in onOptionsItemSelected.
        setSupportActionBar(viewToolbar);

        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tabLayout);
        index = getIntent().getIntExtra("index", 0);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(OrderFragment.newInstance("all"), "全部订单");
        viewPagerAdapter.addFragment(OrderFragment.newInstance("valid"), "有效订单");
        viewPagerAdapter.addFragment(OrderFragment.newInstance("unpay"), "待支付订单");
        mTabLayout.addTab(mTabLayout.newTab());

        // A limit of 3 exceeds the two neighbours any of the three pages can have, so all
        // fragments stay created while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(viewPagerAdapter);
        // The tabs are filled from the pager's adapter once the two are linked.
        mTabLayout.setupWithViewPager(mViewPager);
        // This runs after the adapter is set; for example, index 2 opens the unpay tab directly.
        mViewPager.setCurrentItem(index);

        //Tab 的滑动监听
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finishActivity();
                break;
        }
        // The home item still falls through to super after finishing.
        return super.onOptionsItemSelected(item);
    }
}
