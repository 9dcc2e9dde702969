/*
 * Runs a search screen that switches fl_content between SearchFragment and SearchMapFragment and
 * gathers search conditions into one shared HashMap. The keyboard search action and each popup
 * (price, sort, area and conditions) write into map and post that same instance on the default
 * EventBus. Subscribers therefore receive every condition set so far, not only the latest one. The
 * check-in and check-out labels are first filled from Calendars cached under start and end, and
 * the date popup only updates those labels. setSelect hides both fragments and then shows or
 * creates one. The map fragment is reached only after location permission is granted.
 */
package com.telrenix.rxw.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.fragment.SearchFragment;
import com.telrenix.rxw.fragment.SearchMapFragment;
import com.telrenix.rxw.presenter.SearchPresenter;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.widget.dialog.PricePop;
import com.telrenix.rxw.widget.dialog.QuYuPop;
import com.telrenix.rxw.widget.dialog.RiLiPop;
import com.telrenix.rxw.widget.dialog.TiaoJianPop;
import com.telrenix.rxw.widget.dialog.TuiJianPop;
import com.lxj.xpopup.XPopup;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends ToolBarActivity {
    //搜索框
    @BindView(R.id.et_search)
    EditText etSearch;
    //推荐
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    //位置
    @BindView(R.id.tv_weizhi)
    TextView tvWeizhi;
    //地图图标
    @BindView(R.id.iv_image)
    ImageView ivImage;
    //地图
    @BindView(R.id.tv_name)
    TextView tvName;
    //筛选
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    //条件
    @BindView(R.id.ll_tiaojian)
    LinearLayout ll_tiaojian;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    //入住时间
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    //离店时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    //价格
    @BindView(R.id.tv_price)
    TextView tvPrice;
    //城市
    @BindView(R.id.tv_city)
    TextView tvCity;


    /**
     * Created lazily by setSelect and kept afterwards. Null means the fragment has not yet been
     * added to fl_content.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    /**
     * Toggled on every ll_map tap, before any permission result, and set back when the permission
     * is denied. When it is true, the next tap calls setSelect(0).
     */
    public boolean isMap=false;;
    /**
     * Keys accumulate across popups and none are removed here. The filter key is replaced as a
     * whole, so the title, near_area and conditions filters overwrite one another.
     */
    public HashMap<String, Object> map;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both dates must already be cached as Calendar objects under these keys before this
        // screen opens.
        Calendar startDate = (Calendar)ACache.get(getContext()).getAsObject("start");
        Calendar endDate = (Calendar)ACache.get(getContext()).getAsObject("end");
        TextUtil.setText(tvStartTime,TextUtil.getDate11(startDate.getTime()));
        TextUtil.setText(tvEndTime,TextUtil.getDate11(endDate.getTime()));

        // Created before setSelect and before the editor listener is attached, so every later put
        // has a map to write to.
        map=new HashMap<>();

        // Starts on SearchFragment, which matches isMap starting as false.
        setSelect(0);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The query is sent for the keyboard's search action, which passes no key event,
                // and for a key event such as Enter. Returning false leaves the action unconsumed,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // A new filter map holding only the title replaces any area or
                            // conditions filter set earlier.
                            HashMap<String, Object> titleFilter = new HashMap<>();
                            titleFilter.put("title", etSearch.getText().toString());
                            map.put("filter", titleFilter);
                              EventBus.getDefault().post(map);
                    }
                }
                return false;
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @OnClick({R.id.iv_back, R.id.ll_map,R.id.ll_time,R.id.tv_price,R.id.tv_shaixuan,R.id.tv_tuijian,R.id.tv_weizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_map:
                isMap = !isMap;
                if (isMap) {
                    //切换到地图前先请求定位权限
                    final com.xiaosu.lib.permission.PermissionHelper.PermissionBuilder mapPermission = com.xiaosu.lib.permission.PermissionHelper.with(this);
                    mapPermission.permissions(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    mapPermission.showRationale(true);
                    mapPermission.listener(new com.xiaosu.lib.permission.PermissionListener() {
                        @Override
                        public void onDenied(String permission, boolean isNeverAsk) {
                            isMap = false;//仍是列表
                        }

                        @Override
                        public void onGrant() {//允许权限
                            // The map fragment is created or shown only after location permission
                            // is granted. onDenied keeps the list.
                            setSelect(1);
                        }
                    });
                    // Nothing switches here. The fragment changes only in onGrant.
                    mapPermission.build().request();
                } else {
                    // Reached when isMap was true before the tap. It returns to SearchFragment
                    // without any permission check.
                    setSelect(0);
                }

                break;
            case R.id.ll_time:
                XPopup.Builder builder=new XPopup.Builder(getContext());
                RiLiPop mRiLiPop=new RiLiPop(getContext(), null, new RiLiPop.OnConfirmListener() {
                    @Override
                    public void OnConfirm(Date startDate, Date endDate) {
                        // When endDate is null, both labels reset to today and tomorrow and
                        // startDate is ignored. For example, any start date with no end shows
                        // today as check-in and today plus one day as check-out.
                        if(endDate==null){
                            Calendar calendar = Calendar.getInstance ();
                            TextUtil.setText(tvStartTime,TextUtil.getDate11(calendar.getTime())+"入住");
                            Calendar calendar1 = Calendar.getInstance ();
                            calendar1.add(Calendar.DATE,1);
                            TextUtil.setText(tvEndTime,TextUtil.getDate11(calendar1.getTime())+"离店");
                        }else {
                            Calendar calendar = Calendar.getInstance ();
                            calendar.setTime(startDate);
                            TextUtil.setText(tvStartTime,TextUtil.getDate11(calendar.getTime())+"入住");
                            Calendar calendar1 = Calendar.getInstance ();
                            calendar1.setTime(endDate);
                            TextUtil.setText(tvEndTime,TextUtil.getDate11(calendar1.getTime())+"离店");
                        }

                    }
                });
                // asCustom applies the builder's options to the popup, and show is then called on
                // the popup itself.
                builder.asCustom(mRiLiPop);
                mRiLiPop.show();
                break;
            case R.id.tv_price:
                XPopup.Builder builder1=new XPopup.Builder(getContext());
                // Anchors the popup to the conditions row and keeps it from being centred
                // horizontally. The sort, area and conditions popups are set up the same way.
                builder1.atView(ll_tiaojian);
                builder1.isCenterHorizontal(false);
                // The current label text is passed in as the popup's starting value.
                PricePop mPricePop=new PricePop(getContext(),tvPrice.getText().toString(), new PricePop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String price, int minNum, int maxNum) {
                        TextUtil.setText(tvPrice,price);
                        // lp and hp take the minimum and maximum as ints. The label shows the
                        // popup's own price text.
                        map.put("lp",minNum);
                        map.put("hp",maxNum);
                        EventBus.getDefault().post(map);
                    }
                });
                builder1.asCustom(mPricePop);
                mPricePop.show();
                break;
            case R.id.tv_tuijian:
                XPopup.Builder builder2=new XPopup.Builder(getContext());
                builder2.atView(ll_tiaojian);
                builder2.isCenterHorizontal(false);
                TuiJianPop mTuiJianPop=new TuiJianPop(getContext(),tvTuijian.getText().toString(), new TuiJianPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String label) {
                        TextUtil.setText(tvTuijian,label);
                        // Each of the four labels sets a fixed sort code. Any other label leaves
                        // the earlier sort in map, and the map is still posted.
                        if(label.equals("推荐排序")){
                            map.put("sort", "dst");
                        }else if(label.equals("好评优先")){
                            map.put("sort", "god");
                        }else if(label.equals("低价优先")){
                            map.put("sort", "low");
                        }else if(label.equals("高价优先")){
                            map.put("sort", "hig");
                        }
                        EventBus.getDefault().post(map);
                    }
                });
                builder2.asCustom(mTuiJianPop);
                mTuiJianPop.show();
                break;
            case R.id.tv_weizhi:
                XPopup.Builder builder3=new XPopup.Builder(getContext());
                builder3.atView(ll_tiaojian);
                builder3.isCenterHorizontal(false);
                QuYuPop mQuYuPop=new QuYuPop(getContext(), new QuYuPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String nearArea) {
                        HashMap<String,Object> hashMap=new HashMap<>();
                        // near_area goes into a new filter map, which replaces a title or
                        // conditions filter set earlier.
                        hashMap.put("near_area",nearArea);
                        map.put("filter", hashMap);
                        EventBus.getDefault().post(map);
                    }
                });
                builder3.asCustom(mQuYuPop);
                mQuYuPop.show();
                break;
            case R.id.tv_shaixuan:
                XPopup.Builder builder4=new XPopup.Builder(getContext());
                builder4.atView(ll_tiaojian);
                builder4.isCenterHorizontal(false);
                TiaoJianPop mTiaoJianPop=new TiaoJianPop(getContext(), new TiaoJianPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(HashMap<String,Object> filter, String ids) {
                        // faciliti takes the ids string, and filter takes the popup's map as
                        // given, replacing the previous filter.
                        map.put("faciliti", ids);
                        map.put("filter", filter);
                        EventBus.getDefault().post(map);
                    }
                });
                builder4.asCustom(mTiaoJianPop);
                mTiaoJianPop.show();
                break;

        }
    }
    /**
     * 0 selects SearchFragment and 1 selects SearchMapFragment; any other value only hides both.
     * hideFragment runs first, so after commit only the chosen fragment is visible. Each fragment
     * is added to fl_content once and afterwards only shown or hidden, so its state survives
     * switches.
     */
    private void setSelect(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The slide animations apply to the add, show and hide operations that follow in this
        // transaction.
        transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left);
        hideFragment(transaction);//隐藏所有fragment
        switch (i) {
            case 0:
              ivImage.setImageResource(R.mipmap.ditui);
                tvName.setText(getString(R.string.theme_map));
                if (mTab01 != null) {
                    //如果已经创建过则改为显示
                    transaction.show(mTab01);
                } else {
                    //如果第一次访问则创建
                    mTab01 = new SearchFragment();
                    transaction.add(R.id.fl_content, mTab01);
                }
                break;
            case 1:
                ivImage.setImageResource(R.mipmap.liebiao);
                tvName.setText(getString(R.string.theme_list));
                if (mTab02 != null) {
                    //如果已经创建过则改为显示
                    transaction.show(mTab02);
                } else {
                    mTab02 = new SearchMapFragment();
                    transaction.add(R.id.fl_content, mTab02);
                }
                break;

        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    /**
     * Hides only fragments that have been created. On the first call both are null, so nothing is
     * hidden.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null)
            //如果已经创建过则隐藏
            transaction.hide(mTab01);
        if (mTab02 != null)
            //如果已经创建过则隐藏
            transaction.hide(mTab02);
    }
}
