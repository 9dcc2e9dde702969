// Part of the plain AMap 3D map stand-in for this app (see com.amap.api.maps.MapView): makes icons; nothing is drawn here, so
// the source of the icon isn't kept.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
