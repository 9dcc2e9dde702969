/*
 * Lets the user pick a place on an AMap map and returns it to the caller. The map's location layer
 * calls activate, which asks mlocationClient for one high-accuracy fix, and onLocationChanged
 * centres the camera on it. Every finished camera move reverse-geocodes the screen centre into
 * tvPlace, address, city, lat, lng and locuri, and makes the pinned centre marker jump. Typing in
 * tv_head runs POI searches in the current city; tapping a result moves the camera and so feeds
 * the same geocoding path. On each resume a second client, mModelClient, writes location into the
 * shared BaseApp model, and tv_sure returns the chosen values with RESULT_OK.
 */
package com.telrenix.rxw.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.PlaceBean;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.xiaosu.lib.permission.PermissionHelper;
import com.xiaosu.lib.permission.PermissionListener;

/**
 * The activity acts as its own location source, location listener, geocode listener, POI listener
 * and camera listener, so all of these callbacks share the fields below.
 */
public class MapActivity extends AppCompatActivity implements AMapLocationListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    private MapView mMapView;
    private AMap aMap;
    /**
     * Client for the map's location layer. It is created lazily in activate and released and
     * nulled in deactivate, so each activation starts with a fresh client.
     */
    private AMapLocationClient mlocationClient;
    //onResume里建的定位客户端，只写全局位置，与地图的mlocationClient分开
    private AMapLocationClient mModelClient;
    /**
     * Shared option object. activate and onResume each build a new instance and pass it to their
     * own client.
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Listener that the map passed to activate. It is non-null only while the location layer is
     * active, and onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private TextView tvPlace;
    private GeocodeSearch geocoderSearch;
    private Marker locationMarker;
    private LatLng latLng;
    private TextView tvSure;
    /**
     * Full formatted address from the last reverse geocode. When the user confirms, it is
     * overwritten with the text shown in tvPlace.
     */
    String address;
    /**
     * Static-map image URL built in onRegeocodeSearched. It stays null until the first successful
     * reverse geocode and is returned as it is on confirm.
     */
    public String locuri;
    /**
     * City from the latest fix or reverse geocode. It also scopes POI searches, so a search typed
     * before any fix runs with city still null.
     */
    private String city;
    EditText tv_head;
    TextView tv_city;
    String keyWord = "";
    private boolean isInputKeySearch;
    private boolean isItemClickAction;
    TextView tv_cancel;
    RecyclerView recycle_view;
    float zoom = 14;
    /**
     * Set to 1 when the user confirms the GPS prompt and is sent to the system location settings.
     */
    public int isgps = 0;

    /**
     * Most recent POI query, replaced on every non-empty text change.
     */
    PoiSearch.Query query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_activity_map);

        mMapView = findViewById(R.id.map);
        tvPlace = findViewById(R.id.tv_place);
        tvSure = findViewById(R.id.tv_sure);
        tv_city = findViewById(R.id.tv_city);
        tv_head = findViewById(R.id.tv_head);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // Listener for mModelClient. It is created here so that it exists before onResume, which
        // always follows onCreate, hands it to the client. On a fix with error code 0 it copies
        // the POI name, latitude and longitude as strings, city, province and district into the
        // shared BaseApp model. Null or failed fixes are ignored.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                Log.e("TAG","位置："+(aMapLocation != null ? aMapLocation.getAoiName() : null));
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        aMapLocation.getAddress();//地址
                        aMapLocation.getCountry();//国家信息
                        aMapLocation.getProvince();//省信息
                        aMapLocation.getCity();//城市信息
                        aMapLocation.getDistrict();//城区信息
                        aMapLocation.getStreet();//街道信息
                        BaseApp.getModel().setWeizhi(aMapLocation.getPoiName());
                        BaseApp.getModel().setLat(""+aMapLocation.getLatitude());
                        BaseApp.getModel().setLng(""+aMapLocation.getLongitude());
                        BaseApp.getModel().setCity(aMapLocation.getCity());
                        BaseApp.getModel().setProvince(aMapLocation.getProvince());
                        BaseApp.getModel().setDistrict(aMapLocation.getDistrict());
                        Log.e("TAG","纬度："+BaseApp.getModel().getLat());
                        Log.e("TAG","经度："+BaseApp.getModel().getLng());
                        Log.e("TAG","省："+aMapLocation.getProvince());
                        Log.e("TAG","市："+aMapLocation.getCity());
                        Log.e("TAG","县："+aMapLocation.getDistrict());
                        Log.e("TAG","1："+aMapLocation.getSpeed());
                    }
                }
            }
        };
        init();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned address is the short text shown in tvPlace, not the full formatted
                // address, because address is reassigned here. lat and lng are still 0.0 if
                // neither a fix nor a reverse geocode has succeeded.
                address = tvPlace.getText().toString();
                Intent mIntent = new Intent();
                mIntent.putExtra("address", address);
                mIntent.putExtra("lat",lat);
                mIntent.putExtra("lng",lng);
                mIntent.putExtra("city",city);
                mIntent.putExtra("locuri",locuri);
                // 设置结果，并进行传送
                MapActivity.this.setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
        tv_head.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyWord = tv_head.getText().toString();
                // Empty text hides the list and skips the search. Any other change starts a new
                // async search in city, asking for page 1 with at most 15 items.
                if (!keyWord.equals("")) {
                    recycle_view.setVisibility(View.VISIBLE);
                    query = new PoiSearch.Query(keyWord, "", city);
                    query.setPageSize(15);// 设置每页最多返回多少条poiitem
                    query.setPageNum(1);
                    // Each search gets its own PoiSearch, and every answer replaces the list. If
                    // answers arrive out of order, the list shows whichever search answered last.
                    PoiSearch poiSearch =  new  PoiSearch(getApplicationContext(), query);
                    poiSearch.setOnPoiSearchListener (MapActivity.this);
                    poiSearch.searchPOIAsyn();
                } else {
                    recycle_view.setVisibility(View.GONE);
                }
            }
        });
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged with an empty keyword, which hides
                // the list as well.
                TextUtil.setText(tv_head, "");
                recycle_view.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(getApplicationContext());
        // recycle_view is assigned after the text watcher is attached. This works because the
        // watcher only reads it when the text changes later.
        recycle_view=findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(manager);



    }


    // 声明定位回调监听器
    public AMapLocationListener mLocationListener = null;



    /**
     * Checks only the GPS provider and does nothing when it is on. Confirming the prompt opens the
     * system location settings with request code 0; onResume runs again on return and repeats the
     * check. Cancelling closes this screen.
     */
    private void initGPS() {//判断是否开了定位
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //没有开启
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("请打开GPS");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // 转到手机设置界面，用户设置GPS
                    isgps = 1;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); // 设置定位选项
                    startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.show();
        }
    }
    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check runs setUpMap only once for this activity's map.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        // Finished camera moves drive reverse geocoding. The centre marker is added only once the
        // map reports that it has loaded.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 在屏幕中心添加Marker
                addMarkerInScreenCenter(null);
            }
        });
        // getAddress relies on geocoderSearch, so it must exist before geocoding can start.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置地图默认的缩放按钮是否显示
        // The location source must be set before the location layer is enabled, because enabling
        // the layer is what leads the map to call activate on this activity.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }
    /**
     * Coordinates returned on confirm. They are set first from the map's location fix and then
     * from the point of each successful reverse geocode, and stay 0.0 until either happens.
     */
    private double lat;
    private double lng;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.i("MY", "onLocationChanged");
        // Fixes that arrive after deactivate, when mListener is null, are dropped. A good fix
        // feeds the location layer, stores lat, lng and city, and sets searchLatlonPoint so that
        // getAddress starts working. It then moves the camera to zoom 16; that move ends in
        // onCameraChangeFinish, whose reverse geocode later replaces tvPlace's text.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

                lat = amapLocation.getLatitude();

                lng = amapLocation.getLongitude();
                LatLng locaPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                searchLatlonPoint = new LatLonPoint(locaPoint.latitude, locaPoint.longitude);

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locaPoint, 16));

                // Provisional label made of district, a dot, then street and AOI name with no
                // separator between those two.
                tvPlace.setText(amapLocation.getDistrict() + "." + amapLocation.getStreet() + amapLocation.getAoiName());

                city = amapLocation.getCity();

                TextUtil.setText(tv_city, city);
                Log.e("zl",amapLocation.getCity());

                Log.e("amapLocation:",amapLocation.getAddress()+"---"+amapLocation.getStreet());

            } else {
                // The outer check guarantees amapLocation is non-null here, so only nonzero error
                // codes reach this branch.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Only the first activation after a deactivate creates a client; a repeat call while a
        // client exists just swaps in the new listener. setOnceLocation(true) requests a single
        // fix, so the camera is centred once per activation and does not follow the user.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 单次定位，高精度定位模式
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Called by the map and also by onPause. Nulling the client makes the next activate build
        // a new one, and makes the release in onDestroy a no-op after a pause.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. If coarse location is granted and location is enabled, a new
        // client is assigned to mModelClient, apart from the map's mlocationClient that
        // activate() and deactivate() use. Otherwise the GPS prompt is shown.
        PermissionHelper.PermissionBuilder mapPermission = PermissionHelper.with(MapActivity.this);
        mapPermission.permissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION});
        mapPermission.showRationale(true);
        mapPermission.listener(new PermissionListener() {
                    @Override
                    public void onGrant() {
                        // The client is created only when ToolsUtils.isOPen returns true;
                        // otherwise initGPS may prompt for GPS. onDenied is empty, so a denial
                        // leaves the shared model unchanged.
                        if (ToolsUtils.isOPen(MapActivity.this)) {
                            mModelClient = new AMapLocationClient(getApplicationContext());
                            //设置定位监听
                            mModelClient.setLocationListener(mLocationListener);
                            //初始化定位参数
                            mLocationOption = new AMapLocationClientOption();
                            if (mModelClient != null) {
                                //设置定位模式为Hight_Accuracy高精度模式。
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mLocationOption.setOnceLocationLatest(true);
                                //设置定位间隔,单位毫秒
                                mLocationOption.setInterval(8 * 1000);
                                mLocationOption.setNeedAddress(true);
                                //设置是否允许模拟位置
                                mLocationOption.setMockEnable(true);
                                //设置定位请求超时时间，单位是毫秒
                                mLocationOption.setHttpTimeOut(8 * 1000);
                                //给定位客户端对象设置定位参数
                                mModelClient.setLocationOption(mLocationOption);
                                //启动定位
                                mModelClient.startLocation();
                            }
                        } else {
                            initGPS();
                        }
                    }
                    @Override
                    public void onDenied(String permission, boolean isNeverAsk) {
                    }
                });
        // The permission request runs on every resume, so returning from system settings repeats
        // the check.
        mapPermission.build().request();
        mMapView.onResume();
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Pausing stops location updates and clears mListener, which pairs with the map's own
        // activate() call. The client onResume built is released too; the next resume builds one.
        deactivate();
        if (mModelClient != null) {
            mModelClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must receive the same lifecycle calls as the activity. mlocationClient is
        // usually already null here, because onPause called deactivate.
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    private LatLonPoint searchLatlonPoint;
    /**
     * Starts an asynchronous reverse geocode of latLonPoint with radius 50 in AMap coordinates.
     * searchLatlonPoint only gates the call, and the point queried is always the argument. Until a
     * successful map fix sets it, camera moves leave tvPlace unchanged.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        if (searchLatlonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the only code treated as success. The short form removes the province, city,
        // district and township text from the formatted address. For an address made of those four
        // parts followed by a street and number, only the street and number remain.
        if (rCode == 1000) {
            Log.e("result4",result.getRegeocodeAddress().getFormatAddress());
            String shortAddress= result.getRegeocodeAddress().getFormatAddress().replace(result.getRegeocodeAddress().getProvince(),"").replace(result.getRegeocodeAddress().getCity(),"").replace(result.getRegeocodeAddress().getDistrict(),"").replace(result.getRegeocodeAddress().getTownship(),"");
            tvPlace.setText(shortAddress);
            address = result.getRegeocodeAddress().getFormatAddress();
            city = result.getRegeocodeAddress().getCity();
            // lat and lng come from the queried point, which is the camera centre, not from a
            // point in the answer.
            lat = result.getRegeocodeQuery().getPoint().getLatitude();
            lng = result.getRegeocodeQuery().getPoint().getLongitude();
            // The URL lists longitude before latitude: lng 116.4 and lat 39.9 give
            // location=116.4,39.9, and the marker uses the same pair.
            locuri = "https://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&scale=2&zoom=16&size=408*240&markers=mid,,A:" + lng + "," + lat + "&key=YOUR_AMAP_KEY";
        } else {
            Toast.makeText(MapActivity.this, "定位失败" + rCode, Toast.LENGTH_SHORT).show();
            Log.e("定位失败:", "" + rCode);
        }
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * 实现回调
     **/
    public void onPoiSearched(PoiResult result, int rcode) {
        // 搜索失败(rcode不是1000)时没有结果，保留原列表
        if (rcode != 1000) {
            return;
        }
        // 搜索结果列表，点选后地图移到该处，逆地理编码再填地址
        final SearchPlaceAdapter adapter = new SearchPlaceAdapter();
        // A new adapter is built for each answer, in result order. Each bean keeps the point that
        // is needed when the item is tapped.
        for (PoiItem item : result.getPois()) {
            PlaceBean bean = new PlaceBean();
            bean.place = item.getTitle();
            bean.placeDetail = item.getSnippet();
            bean.latLonPoint = item.getLatLonPoint();
            adapter.getData().add(bean);
        }
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                // Clearing tv_head fires the watcher with an empty keyword, which hides the list.
                // The camera animation ends in onCameraChangeFinish, so the tapped place is
                // reverse-geocoded into tvPlace and the returned fields.
                LatLonPoint point = adapter.getData().get(position).latLonPoint;
                TextUtil.setText(tv_head, "");
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 16));
            }
        });
        recycle_view.setAdapter(adapter);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 设置当前地图的中心点
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs after each finished camera move, whether it came from the fix, a POI tap or the
        // user dragging. The new centre is geocoded and the pinned marker jumps.
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        zoom = cameraPosition.zoom;
        getAddress(latLonPoint);
        startJumpAnimation();
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng latLng) {
        // The marker is placed at the pixel position of the camera target. Anchor 0.5, 0.5 centres
        // the icon on that point, and z-index 1 raises it above markers with a lower z-index.
        LatLng center = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(center);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.four_7)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    /**
     * 屏幕中心Marker跳动动画
     */
    public void startJumpAnimation() {
        // Skipped until the map has loaded and addMarkerInScreenCenter has run.
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Screen y grows downward, so subtracting 125 dp (375 px at density 3.0) puts the
            // target above the marker. Converting the point back gives the LatLng the animation
            // moves toward.
            point.y -= dip2px(MapActivity.this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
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
            Log.e("ama", "screenMarker is null");
        }
    }
    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 125 dp at density 1.5 gives
     * 187.5 + 0.5 = 188.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



}
