// Part of the small working replacement for AMap's search SDK in this app (see RegeocodeAddress).
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String name;

    AoiItem(String name) {
        this.name = name;
    }

    public String getAoiName() {
        return name;
    }
}
