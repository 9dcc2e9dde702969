// A small working replacement for AMap's location SDK in this app: the served SDK asks AMap's location
// server, which can't be reached here. The position is the device's own: Android's last known location
// of the GPS, else of the network provider. Where the option asks for the address, the fix carries
// that of the nearest place in the place table (com.amap.api.services.core.PlaceTable). No position,
// or no location permission: a fix with a non-zero error code. Fixes reach the listener on the main
// thread, once or every interval as the option says, until stopLocation() or onDestroy().
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        // the next round is set first, so that a listener that stops the client stops it
        if (!option.isOnceLocation()) handler.postDelayed(locate, option.getInterval());
        if (listener != null) listener.onLocationChanged(fix());
    }

    private AMapLocation fix() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last == null) return new AMapLocation(13, "定位失败，没有可用的位置");
        return new AMapLocation(last, option.isNeedAddress() ? PlaceTable.nearest(last.getLatitude(), last.getLongitude()) : null);
    }
}
