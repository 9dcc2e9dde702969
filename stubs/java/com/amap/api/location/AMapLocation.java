// Part of the small working replacement for AMap's location SDK in this app (see AMapLocationClient): a
// fix, the device's own position, with the address of the nearest known place where one was asked for;
// or a failure with its error code and info.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.PlaceTable;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final PlaceTable.Place place;

    AMapLocation(Location fix, PlaceTable.Place place) {
        super(fix);
        this.place = place;
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        place = null;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 for a satellite fix, 5 for one from the network (Wi-Fi). */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public String getCountry() {
        return place == null ? "" : "中国";
    }

    public String getProvince() {
        return place == null ? "" : place.province;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getCityCode() {
        return place == null ? "" : place.citycode;
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public String getStreet() {
        return place == null ? "" : place.street;
    }

    public String getAddress() {
        return place == null ? "" : place.formatAddress();
    }

    public String getAoiName() {
        return place == null ? "" : place.name;
    }

    public String getPoiName() {
        return place == null ? "" : place.name;
    }
}
