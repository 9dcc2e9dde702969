/*
 * Place name and detail, both defaulting to empty strings, with lat, lon and an AMap LatLonPoint.
 */
package com.telrenix.rxw.beans;

import com.amap.api.services.core.LatLonPoint;

public class PlaceBean {

    public String place = "";
    public String placeDetail = "";
    public double lat;
    public double lon;
    public LatLonPoint latLonPoint;
}
