// Part of the small working replacement for AMap's search SDK in this app (see PlaceTable): a point.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "lat,lng", as the app parses it. */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
