// Part of the small working replacement for AMap's search SDK in this app (see GeocodeSearch): the
// address of a known place; its one AOI is the place itself.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceTable;

import java.util.Collections;
import java.util.List;

public class RegeocodeAddress {
    private final PlaceTable.Place place;

    RegeocodeAddress(PlaceTable.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getTownship() {
        return place.township;
    }

    public List<AoiItem> getAois() {
        return Collections.singletonList(new AoiItem(place.name));
    }
}
