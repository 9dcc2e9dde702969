// Part of the plain AMap 3D map stand-in for this app (see com.amap.api.maps.MapView): a point by latitude and longitude.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
