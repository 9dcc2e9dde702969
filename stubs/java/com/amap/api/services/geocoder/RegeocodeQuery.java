// Part of the small working replacement for AMap's search SDK in this app (see GeocodeSearch): a
// reverse-geocoding question. The answer is the nearest known place, whatever the radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
