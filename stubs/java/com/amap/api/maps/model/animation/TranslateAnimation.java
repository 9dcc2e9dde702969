// Part of the plain AMap 3D map stand-in for this app (see com.amap.api.maps.MapView): a marker's move to a point (markers
// aren't drawn here, so it moves nothing).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation {
    public TranslateAnimation(LatLng target) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
