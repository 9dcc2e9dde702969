// Part of the plain AMap 3D map stand-in for this app (see com.amap.api.maps.MapView): how the user's position would be drawn
// (it isn't drawn here, so the style changes nothing).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
