/*
 * Hosts the five bottom tabs, fetches and caches house-listing reference data, and keeps the
 * unread-message badge current. The Home tab is shown first. Data loading begins in start():
 * immediately if the model reports a login, otherwise only after the agreement popup is confirmed.
 * start() requests location, caches four lists from the server, and loads regions for the cached
 * city. A successful location fix overwrites that city, posts a HomeBean, and loads regions again.
 * EventBus events and onResume refresh the unread badge, and a Boolean event can open house
 * management.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lxj.xpopup.XPopup;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.HomeBean;
import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.beans.QuYuBean;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.beans.YouShiBean;
import com.telrenix.rxw.fragment.CollectedFragment;
import com.telrenix.rxw.fragment.HomeFragment;
import com.telrenix.rxw.fragment.MessageFragment;
import com.telrenix.rxw.fragment.SelfFragment;
import com.telrenix.rxw.fragment.ShopFragment;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.widget.DragPointView;
import com.telrenix.rxw.widget.dialog.XieYiPop;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部五个标签(首页、收藏、商城、消息、我的)，首次启动先同意隐私声明
 */
public class MainActivity extends BaseActivity {
    FrameLayout flContent;
    ImageView ivHome;
    TextView tvHome;
    ImageView ivCollect;
    TextView tvCollect;
    ImageView iv_shop;
    TextView tv_shop;
    ImageView ivXiaoxi;
    TextView tvXiaoxi;
    ImageView ivWo;
    TextView tvWo;
    LinearLayout rgTab;
    DragPointView mUnreadNumView1;

    /**
     * Tab fragments are created lazily on the first tap and kept for the life of the activity, so
     * switching tabs keeps their state.
     */
    private HomeFragment homeFragment;
    private CollectedFragment collectedFragment;
    private ShopFragment shopFragment;
    private MessageFragment messageFragment;
    private SelfFragment selfFragment;
    /**
     * The fragment now visible in fl_content. showFragment hides it before showing another; null
     * until the first tab is shown.
     */
    private Fragment currentFragment;

    //单次定位
    public AMapLocationClient mLocationClient;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_main;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Registered here and unregistered in onDestroy, so the MessageBean and Boolean
        // subscribers below receive events only while the activity exists.
        EventBus.getDefault().register(this);
        // Selects the Home tab on launch, both its fragment and its highlighted icon and text, by
        // passing the real ll_home view to the click handler.
        onViewClicked(findViewById(R.id.ll_home));
        // A logged-in model skips the agreement popup. Without a login, no location or cached data
        // is requested until onClickfirm runs.
        if (BaseApp.getModel().isLogin()) {
            start();
        } else {
            //第一次打开：同意后继续，不同意关闭
            new XPopup.Builder(this).asCustom(new XieYiPop(this, this, new XieYiPop.OnConfirmListener() {
                @Override
                public void onClickfirm() {
                    start();
                }
            })).show();
        }
    }

    //定位并缓存房源类型、优势、设施、区域
    private void start() {
        location();
        // The same uid-only request map is shared by the three requests below; quyu builds its own
        // map because it also needs the city.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<TypeBean>>(Net.getService().housetype(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayList<TypeBean> list) {
                // Whatever list the server returns replaces the "leixing" cache entry; later
                // screens read it back by this key.
                ACache.get(getContext()).put("leixing", list);
            }

            @Override
            public void completeDialog() {
            }
        };
        new SubscriberRes<ArrayList<YouShiBean>>(Net.getService().tags(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayList<YouShiBean> list) {
                ACache.get(getContext()).put("youshi", list);
            }

            @Override
            public void completeDialog() {
            }
        };
        new SubscriberRes<ArrayList<SheShiBean>>(Net.getService().facilities(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayList<SheShiBean> list) {
                //按type分开：1基础 2电器 3卫浴 4其他
                ArrayList<SheShiBean> jichu = new ArrayList<>();
                ArrayList<SheShiBean> dianqi = new ArrayList<>();
                ArrayList<SheShiBean> weiyu = new ArrayList<>();
                ArrayList<SheShiBean> qita = new ArrayList<>();
                // Any type other than 1, 2 or 3 falls into qita. For example, types [1, 2, 4, 7]
                // give jichu 1, dianqi 1, weiyu 0 and qita 2.
                for (SheShiBean bean : list) {
                    if (bean.type == 1) {
                        jichu.add(bean);
                    } else if (bean.type == 2) {
                        dianqi.add(bean);
                    } else if (bean.type == 3) {
                        weiyu.add(bean);
                    } else {
                        qita.add(bean);
                    }
                }
                // All four keys are written on every success, even when a list is empty, so an
                // older cached split never survives.
                ACache.get(getContext()).put("jichu", jichu);
                ACache.get(getContext()).put("dianqi", dianqi);
                ACache.get(getContext()).put("weiyu", weiyu);
                ACache.get(getContext()).put("qita", qita);
            }

            @Override
            public void completeDialog() {
            }
        };
        // Runs before the location fix arrives, so it uses the cached city or the default.
        // onLocationChanged calls quyu again once the real city is known.
        quyu();
    }

    //当前城市的区域，城市未知时用临沂市
    private void quyu() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        // The cache is read twice: once to test for empty, once for the value. A null or empty
        // "city" sends the default city name instead.
        map.put("city", StringUtil.isEmpty(ACache.get(getContext()).getAsString("city")) ? "临沂市" : ACache.get(getContext()).getAsString("city"));
        new SubscriberRes<ArrayList<QuYuBean>>(Net.getService().recom(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayList<QuYuBean> list) {
                // Overwrites "quyu" each time, so after a successful fix the regions of the
                // located city replace those of the default city.
                ACache.get(getContext()).put("quyu", list);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    private void location() {
        // Only fine location is checked, but both fine and coarse are requested. On denial nothing
        // happens, so the city stays at its cached or default value.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            com.xiaosu.lib.permission.PermissionHelper.PermissionBuilder requestRuntime = com.xiaosu.lib.permission.PermissionHelper.with(this);
            requestRuntime.permissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            requestRuntime.listener(new com.xiaosu.lib.permission.PermissionListener() {
                @Override
                public void onGrant() {
                    startLocation();
                }

                @Override
                public void onDenied(String permission, boolean isAlwaysDenied) {
                }
            });
            requestRuntime.build().request();
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Single high-accuracy fix with address lookup turned on. The address is what makes
        // getCity, getProvince and getCityCode return values for the listener to cache.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                //定位失败时沿用默认城市
                if (amapLocation == null || amapLocation.getErrorCode() != 0 || StringUtil.isEmpty(amapLocation.getCity())) {
                    return;
                }
                // City, province, city code and coordinates are all cached before the HomeBean
                // post, so subscribers that read the cache see the new location.
                ACache.get(getContext()).put("city", amapLocation.getCity());
                ACache.get(getContext()).put("province", amapLocation.getProvince());
                ACache.get(getContext()).put("citycode", amapLocation.getCityCode());
                ACache.get(getContext()).put("lng", amapLocation.getLongitude());
                ACache.get(getContext()).put("lat", amapLocation.getLatitude());
                //首页按新城市刷新
                EventBus.getDefault().post(new HomeBean());
                quyu();
            }
        });
        mLocationClient.startLocation();
    }

    //未读消息数
    public void unreadnum() {
        // A uid of 0 is treated as no signed-in user: the badge is hidden and no request is made.
        if (UserUtil.getUid() == 0) {
            mUnreadNumView1.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<MessageBean>(Net.getService().unreadnum(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(MessageBean bean) {
                // The response comes back asynchronously, so the badge view is checked again
                // before it is touched.
                if (mUnreadNumView1 == null) {
                    return;
                }
                if (bean != null && bean.num > 0) {
                    // Counts above 99 are capped for display: 150 shows "99+", 5 shows "5". A null
                    // bean or a count of 0 or less hides the badge.
                    mUnreadNumView1.setText(bean.num > 99 ? "99+" : String.valueOf(bean.num));
                    mUnreadNumView1.setVisibility(View.VISIBLE);
                } else {
                    mUnreadNumView1.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Used for the initial selection as well as for taps. An id that matches no case changes no
     * fragment, and every tab below is then drawn unselected.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                showFragment(homeFragment);
                break;
            case R.id.ll_collect:
                if (collectedFragment == null) {
                    collectedFragment = new CollectedFragment();
                }
                showFragment(collectedFragment);
                break;
            case R.id.ll_shop:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                }
                showFragment(shopFragment);
                break;
            case R.id.ll_message:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }
                showFragment(messageFragment);
                break;
            case R.id.ll_wo:
                if (selfFragment == null) {
                    selfFragment = new SelfFragment();
                }
                showFragment(selfFragment);
                break;
        }
        // Exactly one tab is highlighted, the one whose id matches the clicked view; the other
        // four are reset.
        setTab(ivHome, tvHome, v.getId() == R.id.ll_home);
        setTab(ivCollect, tvCollect, v.getId() == R.id.ll_collect);
        setTab(iv_shop, tv_shop, v.getId() == R.id.ll_shop);
        setTab(ivXiaoxi, tvXiaoxi, v.getId() == R.id.ll_message);
        setTab(ivWo, tvWo, v.getId() == R.id.ll_wo);
    }

    //第一次点击时添加，之后只显示/隐藏
    private void showFragment(Fragment fragment) {
        // Tapping the tab that is already showing does nothing, so no transaction is built.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // Commits synchronously, so isAdded() is already true on the next tap and the fragment is
        // shown rather than added twice. Allowing state loss lets a switch happen even after the
        // state has been saved.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    private void setTab(ImageView imageView, TextView textView, boolean selected) {
        imageView.setSelected(selected);
        // The selected state drives the icon, presumably through a selector drawable. The text
        // colour is set explicitly: theme_color when selected, theme_font otherwise.
        textView.setTextColor(ContextCompat.getColor(this, selected ? R.color.theme_color : R.color.theme_font));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge every time the activity comes back to the front, for example after a
        // message is read in another screen.
        unreadnum();
    }

    //消息变化(已读、删除、推送)后刷新未读数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageBean bean) {
        unreadnum();
    }

    //切换成房东后进入房源管理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(Boolean landlord) {
        // Any Boolean posted on EventBus reaches this method; only true opens GuanLiActivity, and
        // false is ignored.
        if (landlord) {
            startActivity(new Intent(getContext(), GuanLiActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            // Frees the AMap client if a location was ever started. It stays null when permission
            // was denied or start() never ran.
            mLocationClient.onDestroy();
        }
    }
}
