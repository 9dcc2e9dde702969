// Part of the plain AMap 3D map stand-in for this app (see com.amap.api.maps.MapView): a marker on the map, at a map point or
// pinned to a pixel of the view (then its map point is the one under that pixel). It isn't drawn,
// so its animation moves nothing.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {
    private final Projection projection;
    private final LatLng position;
    private Point pixel;

    public Marker(Projection projection, MarkerOptions options) {
        this.projection = projection;
        this.position = options.position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public LatLng getPosition() {
        return pixel != null ? projection.fromScreenLocation(pixel) : position;
    }

    public void setZIndex(float zIndex) {
    }

    public void setAnimation(TranslateAnimation animation) {
    }

    public void startAnimation() {
    }
}
