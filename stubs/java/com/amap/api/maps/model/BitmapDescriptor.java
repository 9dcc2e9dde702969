// Part of the plain AMap 3D map stand-in for this app (see com.amap.api.maps.MapView): a marker or location icon (not drawn here).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
