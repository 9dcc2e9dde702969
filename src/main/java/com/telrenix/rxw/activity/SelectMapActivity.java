/*
 * Lets the user pick a location on an AMap map and returns it to the calling activity. A one-shot
 * location fix centers the map at zoom 17, and a marker stays pinned to the screen center.
 * Whenever the camera stops, onCameraChangeFinish reverse-geocodes the center, and
 * onRegeocodeSearched writes the address, province, city, district and coordinates into shared
 * fields. Typing in the search box runs an asynchronous POI search that fills the list, and
 * picking an entry moves the camera there, which triggers reverse geocoding again. The confirm
 * button packs the latest field values into the result intent and finishes.
 */
package com.telrenix.rxw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.SearchPlaceAdapter;
import com.telrenix.rxw.base.BaseMapActivity;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.PlaceBean;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMapActivity extends BaseMapActivity implements
        AMapLocationListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener,
        AMap.OnCameraChangeListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    /**
     * Marker held at the screen center by pixel position; it stays null until the map finishes
     * loading, and startJumpAnimation only logs while it is null.
     */
    private Marker locationMarker;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Callback handed over by the map in activate and cleared in deactivate; onLocationChanged
     * updates the location dot through it only while it is set.
     */
    private OnLocationChangedListener mListener;

    private AMapLocation location;

    private String addressName;
    private LatLng latLng;
    private GeocodeSearch geocoderSearch;
    String address;

    public String keyWord;
    /**
     * City of the last successful reverse geocode, used to narrow each POI search to that city.
     */
    public String searchCity;
    SearchPlaceAdapter searchPlaceAdapter;
    /**
     * Latest POI query; every non-empty text change replaces it.
     */
    PoiSearch.Query query;
    /**
     * Result fields read by the confirm button; a good location fix or reverse geocode overwrites
     * them, a list pick sets only the coordinates, and the latest of these events wins.
     */
    private String actualAddr;
    private Double actualLon;
    private Double actualLat;
    private String province;
    private String city;
    private String district;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_select_map;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        initMap();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clears from a list pick or the
                // clean button; an empty box hides the clean icon and the list instead of
                // searching.
                keyWord = etSearch.getText().toString();
                if (!StringUtil.isEmpty(keyWord)) {
                    ivClean.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.VISIBLE);
                    // searchCity is set only in onRegeocodeSearched, so before the first camera stop
                    // it is still null here.
                    query = new PoiSearch.Query(keyWord, "", searchCity);
                    // Requests page 1 with at most 15 POIs.
                    query.setPageSize(15);
                    query.setPageNum(1);
                    PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                    poiSearch.setOnPoiSearchListener(SelectMapActivity.this);
                    // The search runs asynchronously and its results arrive in onPoiSearched, so
                    // every keystroke starts a new search.
                    poiSearch.searchPOIAsyn();
                } else {
                    ivClean.setVisibility(View.GONE);
                    recycleView.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recycleView.setLayoutManager(layoutManager);
        searchPlaceAdapter = new SearchPlaceAdapter();
        recycleView.setAdapter(searchPlaceAdapter);
        searchPlaceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which onPoiSearched replaces as a
                // whole on each successful search.
                PlaceBean placeBean = searchPlaceAdapter.getData().get(position);
                TextUtil.setText(tvPlace, placeBean.place + placeBean.placeDetail);
                actualLat = placeBean.lat;
                actualLon = placeBean.lon;
                address = placeBean.place + placeBean.placeDetail;
                // Clearing the text fires afterTextChanged with an empty string, which also hides
                // the clean icon and the list.
                TextUtil.setText(etSearch, "");
                recycleView.setVisibility(View.GONE);
                // The camera move ends in onCameraChangeFinish, whose reverse geocode then
                // overwrites tvPlace and the actual coordinates with the geocoded values for this
                // point.
                aMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(new LatLng(actualLat, actualLon), 17));
                // Hides the soft keyboard so the map is visible again after a pick.
                InputMethodManager imm = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    private MarkerOptions markOptions;

    public void initMap() {
        // Configures a one-shot, high-accuracy fix that also requests the address, and starts it
        // at once; the result arrives in onLocationChanged.
        mLocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        // 8 * 1000 gives an 8000 ms network timeout.
        mLocationOption.setHttpTimeOut(8 * 1000);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        // The center marker is added only after the map loads, because its pixel position comes
        // from the map projection.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {//添加大头针
                addMarkerInScreenCenter(null);
            }
        });
        geocoderSearch = new GeocodeSearch(getContext());
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnCameraChangeListener(this);//设置mao监听
        geocoderSearch.setOnGeocodeSearchListener(this);//设置逆地理位置编辑监听
        // The map starts at zoom 13 until a successful fix moves it in to zoom 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));//缩放级别
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);//隐藏地图默认位置按钮
        settings.setLogoBottomMargin(-50);//隐藏菜内部logo
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，默认是false
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei));//设置小蓝点的图标
        // A fully transparent stroke and fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Every callback is stored, including failed ones; only a fix with error code 0 while the
        // map listener is set moves the dot and camera and overwrites the result fields.
        location = amapLocation;
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(location);//地图上显示当前位置
                LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
                // This camera move ends in onCameraChangeFinish, so the reverse geocode for this
                // point later replaces actualAddr with its formatted address.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 17));
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                province = location.getProvince();
                city = location.getCity();
                district = location.getDistrict();
                // Stops the client after the first good fix, so no further fix moves the camera.
                mLocationClient.stopLocation();
            }
        } else {
            // Reached when the map listener is unset or the location is null; a non-zero error
            // code while the listener is set shows nothing.
            ToolsUtils.toast(getContext(), "定位失败");
        }
    }

    //激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        //获取地图定位数据
        mListener = listener;
        // Builds a continuous-mode client only when none exists; otherwise the client from initMap
        // is kept.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(false); //设置定位模式为定位多次
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位精度为高精度
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();//开始定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        // Stops the client and then releases it through onDestroy.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is the point under the pinned center marker, so it is the location the
        // user has chosen.
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        // The lookup is asynchronous; the address arrives in onRegeocodeSearched.
        getAddress(new LatLonPoint(latitude, longitude));
        startJumpAnimation();
    }

    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // Converts the current camera center to screen pixels.
        Point screenPosition = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei)));//加载屏幕中心的图标
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    //逆地理编码查询地理位置回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Treats 1000 as success, as onPoiSearched does; the formatted address goes to tvPlace,
        // address and actualAddr, and the city goes to both searchCity and city.
        if (rCode == 1000) {
            Log.e("result4", result.getRegeocodeAddress().getFormatAddress());
            tvPlace.setText(result.getRegeocodeAddress().getFormatAddress());
            address = result.getRegeocodeAddress().getFormatAddress();
            actualAddr = result.getRegeocodeAddress().getFormatAddress();
            searchCity = result.getRegeocodeAddress().getCity();
            // Coordinates come from the queried point, which is the camera center, and not from
            // the address found near it.
            actualLat = result.getRegeocodeQuery().getPoint().getLatitude();
            actualLon = result.getRegeocodeQuery().getPoint().getLongitude();
            province = result.getRegeocodeAddress().getProvince();
            city = result.getRegeocodeAddress().getCity();
            district = result.getRegeocodeAddress().getDistrict();
        } else {
            // On failure every field keeps its previous value and the code is shown in a toast.
            Toast.makeText(this, "定位失败" + rCode, Toast.LENGTH_SHORT).show();
            Log.e("定位失败:", "" + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        Log.e("TAG", "位置信息2" + geocodeResult.toString());

    }

    //解析周边地址回调List
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 搜索失败(rCode不是1000)时没有结果，保留原列表
        if (rCode != 1000) {
            return;
        }
        // Builds a fresh list and then swaps it into the adapter, so each successful search
        // replaces the previous results.
        List<PlaceBean> placeBeans = new ArrayList<>();
        for (int i = 0; i < poiResult.getPois().size(); i++) {
            PlaceBean bean = new PlaceBean();
            bean.place = poiResult.getPois().get(i).getTitle();
            bean.placeDetail = poiResult.getPois().get(i).getSnippet();
            bean.latLonPoint = poiResult.getPois().get(i).getLatLonPoint();
            // Latitude and longitude are read from the point's string form, split at the first
            // comma: the text before it becomes lat and the rest becomes lon, so "39.9,116.4"
            // gives 39.9 and 116.4.
            String point = poiResult.getPois().get(i).getLatLonPoint().toString();
            int index = point.indexOf(",");
            bean.lat = Double.parseDouble(point.substring(0, index));
            bean.lon = Double.parseDouble(point.substring(index + 1));
            placeBeans.add(bean);
        }
        // Refills the adapter's own list in place, then notifyDataSetChanged redraws every row.
        searchPlaceAdapter.getData().clear();
        searchPlaceAdapter.getData().addAll(placeBeans);
        searchPlaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // 位置改变后，查询新位置的地址信息
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The request is asynchronous; the listener registered in initMap receives the result in
        // onRegeocodeSearched, one request per camera stop.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView needs each lifecycle call forwarded so it can save, resume, pause and
        // release its own state.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    public void startJumpAnimation() {
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            // Converts the marker position to pixels and moves the point 125 dp up, so the
            // animation target lies that far above the marker on screen.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= ToolsUtils.dp2px(this, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
            // The curve starts at 0, peaks at 0.5 at the midpoint and falls back to 0, so the
            // marker rises about 62.5 dp (half of 125 dp) and lands where it began; for example,
            // input 0.25 gives 0.5 - 2*0.25*0.25 = 0.375, and input 0.75 gives 0.5 -
            // sqrt(0.25*0.75) ≈ 0.067.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        } else {
            // Reached when the camera stops before the map has loaded and created the marker.
            Log.e("ama", "screenMarker is null");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_clean, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_clean: // 清除
                // Clearing the text already hides both views through afterTextChanged; the
                // explicit hides do the same thing directly.
                TextUtil.setText(etSearch, "");
                recycleView.setVisibility(View.GONE);
                ivClean.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                address = tvPlace.getText().toString();
                // Sends the fields last written by a location fix, a reverse geocode or a list
                // pick, with RESULT_OK; lat and lng stay null if none of these has run yet.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                intent.putExtra("address", actualAddr);
                intent.putExtra("lat", actualLat);
                intent.putExtra("lng", actualLon);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
