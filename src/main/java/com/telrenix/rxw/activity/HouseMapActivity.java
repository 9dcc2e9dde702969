/*
 * Shows one location on a map, read from the intent extras "lat", "lng" and "zoom". It adds a
 * marker built from an inflated layout at that point, and the back button finishes the screen. The
 * base class supplies aMap, which this screen assumes is ready when initAllMembersView runs.
 */
package com.telrenix.rxw.activity;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseMapActivity;
import com.telrenix.rxw.base.BasePresenter;

public class HouseMapActivity extends BaseMapActivity {

   @Override
   protected int provideContentViewId() {
      return R.layout.ui_activity_house_map;
   }

   @Override
   public BasePresenter createPresenter() {
      return null;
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
   protected void initAllMembersView() {
      // This fixed zoom only sets the start state; the animated camera update below moves to the
      // intent position and zoom from here.
      aMap.moveCamera(CameraUpdateFactory.zoomTo(20));

      UiSettings mapSettings = aMap.getUiSettings();
      mapSettings.setMyLocationButtonEnabled(false); //隐藏定位按钮
      mapSettings.setLogoBottomMargin(-50);  //隐藏logo

      aMap.setMyLocationEnabled(false);

      // Without extras the camera uses zoom 17 at latitude 35, longitude 118; the marker below
      // reads the same extras with the same defaults, so camera and marker always agree.
      int zoom = getIntent().getIntExtra("zoom", 17);

      // A tilt of 0 and a bearing of 0 give a straight-down, north-up view.
      CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(getIntent().getDoubleExtra("lat", 35), getIntent().getDoubleExtra("lng", 118)), zoom, 0, 0));
      aMap.animateCamera(update);

      makeMarkerDian(getIntent().getDoubleExtra("lat", 35), getIntent().getDoubleExtra("lng", 118));
   }
   /**
    * 自定义点标记
    *
    * @param latitude  纬度
    * @param longitude 经度
    */
   public void makeMarkerDian(double latitude, double longitude) {
      // The icon layout is inflated with no parent and is then rendered to a bitmap by
      // BitmapDescriptorFactory.fromView; it is never attached to the screen.
      View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_icon, null);
      aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
         .draggable(false).title("   ").snippet("   ").icon(BitmapDescriptorFactory.fromView(view)));
   }
   @OnClick(R.id.iv_back)
   public void onViewClicked() {
      finishActivity();
   }
}
