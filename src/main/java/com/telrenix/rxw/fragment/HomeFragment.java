/*
 * Runs a home screen that shows a pair of start and end dates, a city label, a banner and a tabbed
 * list of listings, and lets the user change each of them. initAllMembersView seeds the dates as
 * today and tomorrow, reads the city from ACache, starts the banner and listing requests, and
 * finally creates mLocationListener. The presenter's listings come back through model(), which
 * rebuilds the ViewPager tabs. Taps go through onViewClicked to a city picker, a date-range popup,
 * a location lookup or the search screen. The ACache keys "start" and "end" are rewritten on every
 * date change, and a HomeBean posted on EventBus reloads the listings for the cached city.
 */
package com.telrenix.rxw.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.SearchActivity;
import com.telrenix.rxw.adapter.MyViewPagerAdapter;
import com.telrenix.rxw.base.BaseFragment;
import com.telrenix.rxw.beans.HomeBean;
import com.telrenix.rxw.beans.PicBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.HomePresenter;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.GPSPop;
import com.telrenix.rxw.widget.dialog.RiLiPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xuexiang.citypicker.model.HotCity;
import com.xuexiang.citypicker.model.LocatedCity;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements EntityView<ArrayList<HomeBean>> {

    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_danqian)
    TextView tv_danqian;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, where DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday),
     * so the index is 0..6. For example, Wednesday is 4, which gives weekdayNames[3] = "周三". The trailing
     * comma adds no element.
     */
    String weekdayNames[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};
    /**
     * Created in initAllMembersView; model() empties it and refills it on every listing result.
     */
    public MyViewPagerAdapter viewPagerAdapter;
    /**
     * Found with findViewById in initAllMembersView, not through the view binding, so unbind does
     * not clear it.
     */
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    @BindView(R.id.view_coll)
    CollapsingToolbarLayout viewColl;
    @BindView(R.id.sib_simple_usage)
    SimpleImageBanner sibSimpleUsage;
    /**
     * Replaced by a new list on each successful slide response; it is not appended to.
     */
    private List<BannerItem> mData;

    /**
     * Seeds the picker's located city from the cached city, province and citycode, which may be
     * null if nothing was cached. It also uses mHotCities, so it needs initAllMembersView to have
     * run first.
     */
    private void pickCity() {
        com.xuexiang.citypicker.CityPicker citypicker = com.xuexiang.citypicker.CityPicker.from(this);
//设置选中的城市数据
        LocatedCity citys = new LocatedCity(ACache.get(getContext()).getAsString("city"), ACache.get(getContext()).getAsString("province"), ACache.get(getContext()).getAsString("citycode"));
        citypicker.setLocatedCity(citys);
        citypicker.setHotCities(mHotCities);
        citypicker.setOnPickListener(new com.xuexiang.citypicker.adapter.OnPickListener() {
            @Override
            public void onCancel() {
                //点击返回键或者点击取消按钮,取消选择城市
                ToolsUtils.toast(getContext(), "取消选择");
            }

            @Override
            public void onLocate(com.xuexiang.citypicker.adapter.OnLocationListener locationListener) {

                // The no-argument Handler posts to the looper of the calling thread; the picker
                // gets the fixed city after 5000 ms, not a real location fix.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //5秒后返回固定的定位城市
                        locationListener.onLocationChanged(new LocatedCity("临沂", "山东", "101280601"),132);
                    }
                }, 5000);
            }

            // Only the label changes; ACache, the toolbar title and the listings are left as they
            // were.
            @Override
            public void onPick(int position, com.xuexiang.citypicker.model.City data) {
                //显示选中的城市
                tvDizhi.setText(String.format("当前城市：%s，%s", data.getName(), data.getCode()));
            }
        });
        citypicker.show();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Dispatches on the id of the tapped view; tv_search and iv_clean share a branch and both open
     * SearchActivity.
     */
    @OnClick({R.id.tv_dizhi, R.id.ll_dingwei, R.id.ll_select_time, R.id.tv_search, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dizhi:
                pickCity();
                break;
            case R.id.ll_dingwei:
                // With location services off, GPSPop offers the system location settings, opened
                // with request code 0. On return, onActivityResult runs the same check again.
                if (!(ToolsUtils.isLocationEnabled())) {
                    BasePopupView popupView = new XPopup.Builder(getContext())
                            .asCustom(new GPSPop(getContext(), new GPSPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm() {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 0);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }));
                    popupView.show();
                } else {
                    // With location services on, it asks for fine and coarse location with a
                    // rationale; a denial does nothing.
                    com.xiaosu.lib.permission.PermissionHelper.PermissionBuilder requestRuntime = com.xiaosu.lib.permission.PermissionHelper.with(getContext());
                    requestRuntime.permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    requestRuntime.showRationale(true);
                    requestRuntime.listener(new com.xiaosu.lib.permission.PermissionListener() {
                        @Override
                        public void onGrant() {
                            TextUtil.setText(tv_danqian, "定位中...");
                            // A new client is made on every grant, after the previous one is
                            // released. It takes mLocationListener as it is at this moment, which
                            // initAllMembersView has already set.
                            if (mLocationClient != null) mLocationClient.onDestroy();
                            mLocationClient = new AMapLocationClient(getContext());
                            mLocationClient.setLocationListener(mLocationListener);
                            mLocationOption = new AMapLocationClientOption();
                            if (mLocationClient != null) {
                                // The option is passed to the client again at the end, after all
                                // settings are applied, so the client ends up with the configured
                                // object.
                                mLocationClient.setLocationOption(mLocationOption);
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mLocationOption.setOnceLocationLatest(true);//每次同时返回最近3s内精度最高的一次定位结果。
                                mLocationOption.setInterval(3000);
                                mLocationOption.setNeedAddress(true);
                                mLocationOption.setMockEnable(true);//设置是否允许模拟位置
                                mLocationOption.setHttpTimeOut(8000);//设置网络请求超时时间
                                // With a one-shot fix the client reports a single result for each
                                // startLocation call, and mLocationListener receives it.
                                mLocationOption.setOnceLocation(true);
                                mLocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mLocationClient.startLocation();
                            }
                        }

                        @Override
                        public void onDenied(String permission, boolean isAlwaysDenied) {

                        }
                    });
                    requestRuntime.build().request();
                }
                break;
            case R.id.ll_select_time:
                BasePopupView basePopupView = new XPopup.Builder(getContext())
                        .asCustom(new RiLiPop(getContext(), null,
                                new RiLiPop.OnConfirmListener() {
                                    // A null end resets to today and tomorrow and ignores begin.
                                    // Otherwise both given dates are used as they are.
                                    @Override
                                    public void OnConfirm(Date begin, Date end) {
                                        if (end == null) {
                                            Calendar calendar = Calendar.getInstance();
                                            TextUtil.setText(tvStartTime, TextUtil.getDate(calendar.getTime()));
                                            TextUtil.setText(tvStartWeek, weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                                            Calendar endDay = Calendar.getInstance();
                                            // Calendar.add rolls over month and year: for example,
                                            // 31 Dec plus one day gives 1 Jan of the next year,
                                            // with its weekday taken from the new date.
                                            endDay.add(Calendar.DATE, 1);
                                            TextUtil.setText(tvEndTime, TextUtil.getDate(endDay.getTime()));
                                            TextUtil.setText(tvEndWeek, weekdayNames[endDay.get(Calendar.DAY_OF_WEEK) - 1]);
                                            // Both branches store Calendar objects under "start"
                                            // and "end", the same keys initAllMembersView writes.
                                            ACache.get(getContext()).put("start", calendar);
                                            ACache.get(getContext()).put("end", endDay);

                                        } else {

                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(begin);
                                            TextUtil.setText(tvStartTime, TextUtil.getDate(calendar.getTime()));
                                            TextUtil.setText(tvStartWeek, weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                                            Calendar endDay = Calendar.getInstance();
                                            endDay.setTime(end);
                                            TextUtil.setText(tvEndTime, TextUtil.getDate(endDay.getTime()));
                                            TextUtil.setText(tvEndWeek, weekdayNames[endDay.get(Calendar.DAY_OF_WEEK) - 1]);
                                            ACache.get(getContext()).put("start", calendar);
                                            ACache.get(getContext()).put("end", endDay);
                                        }
                                    }
                                }));
                basePopupView.show();
                break;
            case R.id.tv_search:
            case R.id.iv_clean:
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected String provideTitle() {
        // Returns no title; the toolbar title is set on viewColl instead.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_head_home;
    }

    /**
     * Null until initAllMembersView adds the five hot cities; pickCity reads it.
     */
    private List<HotCity> mHotCities;

    /**
     * Runs setup in this order: pager and adapter, EventBus registration, hot cities, banner
     * request, default dates, city label and title, listing request, and last the location
     * listener.
     */
    @Override
    protected void initAllMembersView(View view) {
        mViewPager = view.findViewById(R.id.viewpager);
        mTabLayout = view.findViewById(R.id.tabLayout);
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());




        // Paired with the unregister in onDestroy; until then, every posted HomeBean reaches
        // onGetBoolean.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mHotCities = new ArrayList<>();
        mHotCities.add(new HotCity("北京", "北京", "101010100"));
        mHotCities.add(new HotCity("上海", "上海", "101020100"));
        mHotCities.add(new HotCity("广州", "广东", "101280101"));
        mHotCities.add(new HotCity("深圳", "广东", "101280601"));
        mHotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // Asynchronous; the banner fills in whenever the slide response arrives.
        slide();

        // Same defaults as the null-end branch of the date popup: the start is now, and the end is
        // one calendar day later.
        Calendar calendar = Calendar.getInstance();
        TextUtil.setText(tvStartTime, TextUtil.getDate(calendar.getTime()));
        TextUtil.setText(tvStartWeek, weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        Calendar endDay = Calendar.getInstance();
        endDay.add(Calendar.DATE, 1);
        TextUtil.setText(tvEndTime, TextUtil.getDate(endDay.getTime()));
        TextUtil.setText(tvEndWeek, weekdayNames[endDay.get(Calendar.DAY_OF_WEEK) - 1]);
        // Shows the cached city as it is; with nothing cached, the label gets whatever
        // TextUtil.setText does with null.
        TextUtil.setText(tvDizhi, ACache.get(getContext()).getAsString("city"));
        ACache.get(getContext()).put("start", calendar);
        ACache.get(getContext()).put("end", endDay);
        // With no cached city the title falls back to "临沂市"; either way it gets the "热门房源" suffix.
        viewColl.setTitle((StringUtil.isEmpty(ACache.get(view.getContext()).getAsString("city")) ? "临沂市" : ACache.get(view.getContext()).getAsString("city")) + "热门房源");
        // The result is expected back through model(), the EntityView callback this fragment
        // implements.
        presenter.hothouses();
        // Created only here; both onGrant paths read this field when they build a new client.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                Log.e("TAG", "位置：" + (amapLocation == null ? null : amapLocation.getAoiName()));
                // Runs on every callback, success or failure, so the "定位中..." text set in the
                // click path is always replaced.
                TextUtil.setText(tv_danqian, "当前位置");
                if (amapLocation != null) {
                    // Only a zero error code counts as a fix, and of its fields only the AOI name
                    // reaches the UI, in etSearch.
                    if (amapLocation.getErrorCode() == 0) {
//定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        Log.e("TAG", "纬度：" + amapLocation.getLatitude());
                        Log.e("TAG", "经度：" + amapLocation.getLongitude());
                        Log.e("TAG", "省：" + amapLocation.getProvince());
                        Log.e("TAG", "市：" + amapLocation.getCity());
                        Log.e("TAG", "县：" + amapLocation.getDistrict());
                        Log.e("TAG", "1：" +amapLocation.getSpeed());
                        //详细地址
                        TextUtil.setText(etSearch, amapLocation.getAoiName());
                    }
                }

            }

        };

    }

    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = null;

    /**
     * Rebuilds the tabs from scratch: one HouseFragemnt per HomeBean, titled by its near_area.
     */
    @Override
    public void model(ArrayList<HomeBean> res) {
        dismissSmallDialogLoading();
        viewPagerAdapter.cleanAll();
        for (int i = 0; i < res.size(); i++) {
            viewPagerAdapter.addFragment(HouseFragemnt.newInstance(res.get(i).houses), res.get(i).near_area);
        }
        mTabLayout.addTab(mTabLayout.newTab());
        // Keeps every page alive. With three areas the limit is 3; an empty list gives 0, which
        // ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(res.size());
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Handles every request code and repeats the location-services check after the settings screen
     * closes. While location stays off, the dialog reappears after each return from settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!(ToolsUtils.isLocationEnabled())) {
            BasePopupView popupView = new XPopup.Builder(getContext())
                    .asCustom(new GPSPop(getContext(), new GPSPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
            popupView.show();
        } else {
            com.xiaosu.lib.permission.PermissionHelper.PermissionBuilder requestRuntime = com.xiaosu.lib.permission.PermissionHelper.with(getContext());
            requestRuntime.permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            requestRuntime.showRationale(true);
            requestRuntime.listener(new com.xiaosu.lib.permission.PermissionListener() {
                @Override
                public void onGrant() {
                    // Unlike the click path, this grant does not set the "定位中..." text before
                    // starting.
                    if (mLocationClient != null) mLocationClient.onDestroy();
                    mLocationClient = new AMapLocationClient(getContext());
                    mLocationClient.setLocationListener(mLocationListener);
                    mLocationOption = new AMapLocationClientOption();
                    if (mLocationClient != null) {
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        mLocationOption.setOnceLocationLatest(true);//每次同时返回最近3s内精度最高的一次定位结果。
                        mLocationOption.setInterval(3000);
                        mLocationOption.setNeedAddress(true);
                        mLocationOption.setMockEnable(true);//设置是否允许模拟位置
                        mLocationOption.setHttpTimeOut(8000);//设置网络请求超时时间
                        mLocationOption.setOnceLocation(true);
                        mLocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mLocationClient.startLocation();
                    }
                }

                @Override
                public void onDenied(String permission, boolean isAlwaysDenied) {

                }
            });
            requestRuntime.build().request();
        }
    }

    /**
     * Releases the EventBus registration and the last location client; the client is null if
     * location was never granted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    /**
     * Delivered on the main thread for any HomeBean posted. The viewColl check skips the refresh
     * once unbind has cleared the bound views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(HomeBean homeBean) {
        if (viewColl != null) {
            viewColl.setTitle(ACache.get(getContext()).getAsString("city") + "热门房源");
            tvDizhi.setText(ACache.get(getContext()).getAsString("city"));
            // Reloads the listings, so model() rebuilds the tabs for the newly cached city.
            presenter.hothouses();

        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Sends the user id as a JSON body to the slide endpoint and builds the banner from the
     * PicBean list in the response.
     */
    public void slide() {
        HashMap map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<PicBean>>(Net.getService().slide(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<PicBean> res) {


                mData = new ArrayList<>();
                for (int i = 0; i < res.size(); i++) {
                    BannerItem entity = new BannerItem();
                    // Each PicBean's img goes through TextUtil.getImagePaths to form the banner's
                    // image URL.
                    entity.setImgUrl(TextUtil.getImagePaths(res.get(i).img));

                    mData.add(entity);
                }
                sibSimpleUsage.setSource(mData);
                // Tapping a banner item only shows a toast.
                sibSimpleUsage.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                    @Override
                    public void onItemClick(View view, BannerItem o, int position) {
                        ToolsUtils.toast(HomeFragment.this.getContext(), "别点了，没东西的0.0");
                    }
                });

                sibSimpleUsage.setIsOnePageLoop(false);
                //开始轮播
                sibSimpleUsage.startScroll();

            }
        };
    }

}
