/*
 * Map search screen with three marker layers, chosen by zoom: areas at zoom 12 or below, groups
 * from above 12 to 15, and houses above 15 together with a horizontal banner. getMap1, getMap2 and
 * getMap3 send the same request parameters merged with the filter map and cache their results in
 * area, xiaoqu and fangyuan; an argument of 0 also redraws the map. onCameraChangeFinish redraws
 * from those caches when the camera settles, and onGetBoolean refetches all three after a filter
 * event. A location client moves the camera to the first good fix, and each camera stop starts a
 * reverse geocode.
 */
package com.telrenix.rxw.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.SearchMapAdapter;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.base.BaseMapFragment;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.CityBean;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchMapFragment extends BaseMapFragment implements AMap.OnMarkerClickListener,AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Created and started in initMap. activate builds its own client only when this is still null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener;
    private AMapLocation location;
    BannerLayout blHorizontal;
    private LatLng latLng;
    private GeocodeSearch geocoderSearch;


    /**
     * Filled from the first good location fix in onLocationChanged. They stay null until such a
     * fix arrives.
     */
    private String   actualAddr;
    private Double   actualLat;
    private Double   actualLon;


    private MarkerOptions markOptions;
    /**
     * Zoom used for every camera move and for choosing a band in onGetBoolean. It starts at 17,
     * inside the house band, and onCameraChangeFinish overwrites it with the settled zoom.
     */
    public  float  level = 17;
    /**
     * Caches that getMap1, getMap2 and getMap3 replace on each successful response.
     * onCameraChangeFinish redraws from them without a network call.
     */
    public ArrayList<CityBean> area = new ArrayList<>();
    public ArrayList<CityBean> xiaoqu = new ArrayList<>();
    public ArrayList<HouseBean> fangyuan = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_search_map;
    }

    @Override
    protected void initAllMembersView(View view) {
        blHorizontal = view.findViewById(R.id.bl_horizontal);
        EventBus.getDefault().register(this);
        initMap();
        // Centres the map on the selected banner item at the current zoom. It reads
        // searchMapAdapter, which only getMap3 assigns.
        blHorizontal.setOnIndicatorIndexChangedListener(new BannerLayout.OnIndicatorIndexChangedListener() {
            @Override
            public void onIndexChanged( int index) {
                CameraUpdate update = CameraUpdateFactory.newCameraPosition
                        (new CameraPosition(new LatLng(((HouseBean) searchMapAdapter.getData().get(index)).lat, ((HouseBean) searchMapAdapter.getData().get(index)).lng),
                                level, 0, 0));
                aMap.animateCamera(update);
            }
        });

        // Area and group lists are only cached here. Houses are fetched with 0, so they are drawn
        // and the camera centred, which matches the starting level 17 in the house band.
        getMap1(1);

        getMap2(1);
        getMap3(0);


    }






    public void initMap() {
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置定位参数
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
        // The geocoder and its listener are set before moveCamera below. onCameraChangeFinish
        // calls getAddress, which needs geocoderSearch.
        geocoderSearch = new GeocodeSearch(getContext());

        aMap.setOnMarkerClickListener(this); //对marker标注点击响应事件
        aMap.setOnMapClickListener(this);//地图监听点击
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);//对地图视角变化事件监听
        geocoderSearch.setOnGeocodeSearchListener(this); //逆地理编码
        aMap.moveCamera(CameraUpdateFactory.zoomTo(level));

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        mUiSettings.setLogoBottomMargin(-50);//隐藏logo
        aMap.setMyLocationEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }


    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The lookup is asynchronous; its result arrives in onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);
    }



    //根据自定义的图标创建Marker,添加到地图的指定位置
    public void makeMarker(String name, int size, double lat, double lng) {
        // The view is inflated without a parent only so that BitmapDescriptorFactory.fromView can
        // render it as the marker image.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_marker, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_number =  view.findViewById(R.id.tv_number);
        TextUtil.setText(tv_name,name);
        // The count is shown with the unit appended; for example, size 12 gives "12套".
        TextUtil.setText(tv_number,size+"套");
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .title(name)
                .draggable(false)//不可拖拽
                .icon(BitmapDescriptorFactory.fromView(view))
        );
    }

    /**
     * Draws one house with the fixed icon layout, with no name or count on it.
     */
    public void makeMarkerDian( double lat, double lng,String url) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_icon, null);
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .draggable(false)//不可拖拽
                .title("   ") //防止地图上的字跟弹框重叠
                .snippet("   ")//防止地图上的字跟弹框重叠
                .icon(BitmapDescriptorFactory.fromView(view))
        );
    }

    /**
     * Same as makeMarker, but it uses the group layout for the middle zoom band.
     */
    public void makeMarkers(String name, int size, double lat, double lng) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_xiaoqu, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_number =  view.findViewById(R.id.tv_number);
        TextUtil.setText(tv_name,name);
        TextUtil.setText(tv_number,size+"套");
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .draggable(false)//不可拖拽
                .title(name)
                .icon(BitmapDescriptorFactory.fromView(view))
        );
    }





    // 激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // initMap normally creates the client first. This branch builds a continuous-mode client
        // only when none exists yet.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为连续定位
            mLocationOption.setOnceLocation(false);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; the requests are made directly in getMap1, getMap2 and getMap3.
        return null;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // With mListener cleared, later fixes no longer reach the map's location layer.
        mListener = null;
        // The client is both stopped and destroyed. onDestroy relies on this to release location.
        if(mLocationClient!=null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each settled camera position starts a reverse geocode and redraws the layer for the new
        // zoom from the cached lists. For example, zoom 14 fails > 15 but passes > 12 && < 16, so
        // the groups are drawn and the banner is hidden. Zoom 15.5 draws houses, and zoom 12 draws
        // areas.
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude",latitude+"");
        Log.e("longitude",longitude+"");
        getAddress(new LatLonPoint(latitude, longitude));
        // Stored so that onGetBoolean, the banner listener and getMap3 centre at the zoom the user
        // left the map at.
        level = cameraPosition.zoom;
        if (cameraPosition.zoom > 15){
            blHorizontal.setVisibility(View.VISIBLE);
            // Clearing first removes every marker, so only one layer is ever on screen.
            aMap.clear();
            for (int i = 0; i < fangyuan.size(); i++) {
                makeMarkerDian( fangyuan.get(i).lat, fangyuan.get(i).lng,fangyuan.get(i).img);
            }

        }else if (cameraPosition.zoom > 12&&cameraPosition.zoom < 16) {
            blHorizontal.setVisibility(View.GONE);
            aMap.clear();
            for (int i = 0; i < xiaoqu.size(); i++) {
                makeMarkers(xiaoqu.get(i).name, xiaoqu.get(i).num, xiaoqu.get(i).lat, xiaoqu.get(i).lng);
            }
        }else {
            blHorizontal.setVisibility(View.GONE);
            aMap.clear();
            for (int i = 0; i < area.size(); i++) {
                makeMarker(area.get(i).name, area.get(i).num, area.get(i).lat, area.get(i).lng);
            }
        }
    }

    /**
     * Stores the filter so every later request merges it. Then it refetches and draws, with
     * argument 0, the layer for the current zoom, and refetches the cached lists of the other
     * bands with argument 1, so zooming into them shows filtered results too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(HashMap<String,Object> map) {
        setHashMap(map);
        if (level > 15) {
            getMap3(0);
            getMap1(1);
            getMap2(1);
            blHorizontal.setVisibility(View.VISIBLE);
        }else if (level > 12) {
            getMap2(0);
            getMap1(1);
            getMap3(1);
            blHorizontal.setVisibility(View.GONE);
        }else {
            getMap1(0);
            getMap2(1);
            getMap3(1);
            blHorizontal.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class's map view gets the fragment's lifecycle calls forwarded here, as also
        // done in onResume, onPause and onSaveInstanceState.
        mMapView.onDestroy();
        // 停止并销毁定位
        deactivate();

        // Pairs with the register in initAllMembersView, so filter events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }



    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Forward geocoding results are only logged.
        Log.e("TAG","位置信息2"+geocodeResult.toString());
    }

    private String addressName;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        Log.e("TAG","位置信息1"+regeocodeResult);
        // Only result code 1000 is handled. Any other code leaves addressName unchanged.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getAois() != null
                    && !regeocodeResult.getRegeocodeAddress().getAois().isEmpty()) {
                // The name is the city and the first AOI name joined by "·"; city A with first AOI
                // B gives "A·B". The non-empty check above makes get(0) valid. The value is only
                // logged.
                addressName = regeocodeResult.getRegeocodeAddress().getCity() +"·"  +
                        ((AoiItem) regeocodeResult.getRegeocodeAddress().getAois().get(0)).getAoiName();
                Log.e("TAG", "逆地理编码回调  得到的地址：" + addressName);
            }
        }

    }


    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Overwritten by every callback, including a null one.
        location = amapLocation;
        if (location != null) {
            // Error code 0 is a usable fix. The map moves to zoom 17, inside the house band, the
            // position is stored and location stops after this first good fix. A nonzero code
            // shows no toast, since the toast runs only when location is null. The blue dot is
            // shown only while the map's location layer is on (mListener set by activate).
            if (location.getErrorCode() == 0) {
                if (mListener != null) mListener.onLocationChanged(location);// 显示系统小蓝点

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                mLocationClient.stopLocation();
            }
        } else {
            ToolsUtils.toast(getContext(), "定位失败");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click to the map's default marker handling.
        return false;
    }



    public SearchMapAdapter searchMapAdapter;

    private HashMap<String,Object> hashMap;
    /**
     * Only the reference is kept. getMap1, getMap2 and getMap3 merge it after their own keys, so a
     * filter key such as "city" replaces the cached value.
     */
    public void setHashMap(HashMap<String,Object> hashMap) {
        this.hashMap = hashMap;
    }

    public void   getMap1(final int i) {
        // Requires "start" and "end" Calendars in the cache, because getTime is called on them
        // without a null check. They are sent as "into" and "out" after formatting by
        // TextUtil.getDate4.
        Calendar start = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("start");
        Calendar end = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("end");
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid()) ;
        map.put("city", ACache.get(getContext()).getAsString("city")) ;
        // Location comes from cached "lng" and "lat" values, not from this fragment's own fix.
        map.put("lng", ACache.get(getContext()).getAsObject("lng")) ;
        map.put("lat", ACache.get(getContext()).getAsObject("lat")) ;
        map.put("into", TextUtil.getDate4(start.getTime())) ;
        map.put("out", TextUtil.getDate4(end.getTime()));
        if (hashMap != null)
            map.putAll(hashMap);

        // onSuccess replaces the area cache on every response but redraws the map only when the
        // argument is 0. With 1, the new list is used the next time the camera settles in the area
        // band.
        new SubscriberRes<ArrayList<CityBean>>(Net.getService().getMap1(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {
            }
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                area = data;
                if (i == 0) {
                    aMap.clear();
                    // This loop's i shadows the parameter only inside the loop; the mode check
                    // above reads the parameter.
                    for (int i = 0; i < data.size(); i++) {
                        makeMarker(data.get(i).name, data.get(i).num, data.get(i).lat, data.get(i).lng);
                    }
                }
            }
        };

    }

    /**
     * Same request as getMap1, sent to the group endpoint. It fills xiaoqu and draws with
     * makeMarkers.
     */
    public void   getMap2(final int i) {
        Calendar start = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("start");
        Calendar end = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("end");
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid()) ;
        map.put("city", ACache.get(getContext()).getAsString("city")) ;
        map.put("lng", ACache.get(getContext()).getAsObject("lng")) ;
        map.put("lat", ACache.get(getContext()).getAsObject("lat")) ;
        map.put("into", TextUtil.getDate4(start.getTime())) ;
        map.put("out", TextUtil.getDate4(end.getTime()));
        if (hashMap != null)
            map.putAll(hashMap);

        new SubscriberRes<ArrayList<CityBean>>(Net.getService().getMap2(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {
            }
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                xiaoqu = data;
                if (i == 0) {
                    aMap.clear();
                    for (int i = 0; i < data.size(); i++) {
                        makeMarkers(data.get(i).name, data.get(i).num, data.get(i).lat, data.get(i).lng);
                    }
                }
            }
        };
    }

    /**
     * Same request shape as getMap1, for houses. It also rebuilds the banner adapter, and with 0
     * draws and centres on the first house at the current zoom.
     */
    public void   getMap3(final int i) {
        Calendar start = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("start");
        Calendar end = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("end");
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid()) ;
        map.put("city", ACache.get(getContext()).getAsString("city")) ;
        map.put("lng", ACache.get(getContext()).getAsObject("lng")) ;
        map.put("lat", ACache.get(getContext()).getAsObject("lat")) ;
        map.put("into", TextUtil.getDate4(start.getTime())) ;
        map.put("out", TextUtil.getDate4(end.getTime()));
        if (hashMap != null)
            map.putAll(hashMap);

        new SubscriberRes<ArrayList<HouseBean>>(Net.getService().getMap3(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {
            }
            @Override
            public void onSuccess(ArrayList<HouseBean> data) {
                fangyuan = data;
                // A new adapter is built for every response, so banner indexes follow fangyuan's
                // order, which the index listener relies on.
                searchMapAdapter = new SearchMapAdapter(data);
                blHorizontal.setAdapter(searchMapAdapter);
                if (i == 0) {
                    aMap.clear();
                    for (int i = 0; i < data.size(); i++) {
                        makeMarkerDian( data.get(i).lat, data.get(i).lng,data.get(i).img);
                    }
                    // Guards data.get(0). An empty result leaves the map cleared and the camera
                    // where it was.
                    if (data.size() != 0) {
                        CameraUpdate update = CameraUpdateFactory.newCameraPosition
                                (new CameraPosition(new LatLng(data.get(0).lat, data.get(0).lng),
                                        level, 0, 0));
                        aMap.animateCamera(update);
                    }
                }
            }
        };
    }
}
