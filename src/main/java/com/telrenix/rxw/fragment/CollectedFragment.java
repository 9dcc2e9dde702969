/*
 * Hosts three CollectFragment pages in a ViewPager with tabs titled from string resources.
 * initAllMembersView builds the title list, creates one page per title, then binds the tabs to the
 * pager only after the pager has its adapter.
 */
package com.telrenix.rxw.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.MyViewPagerAdapter;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarFragment;

import java.util.ArrayList;

public class CollectedFragment extends ToolBarFragment {
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public ArrayList<String> list;
    public MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_collect;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.collect_table);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        list = new ArrayList<>();
        list.add(getString(R.string.collect_table));
        list.add(getString(R.string.collect_look));
        list.add(getString(R.string.collect_zhu));
        mViewPager = view.findViewById(R.id.viewpager);
        mTabLayout = view.findViewById(R.id.tabLayout);
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < list.size(); i++) {
            // Types are 1-based: the first title gets type 1 and the third gets type 3.
            viewPagerAdapter.addFragment(CollectFragment.newInstance(i + 1), list.get(i));
        }
        mTabLayout.addTab(mTabLayout.newTab());
        //设置最大缓冲,这样Fragment只会被销毁可见范围外的
        mViewPager.setOffscreenPageLimit(list.size());
        //设置adapter
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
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
    public BasePresenter createPresenter() {
        // No presenter here; each CollectFragment page creates its own.
        return null;
    }
}
