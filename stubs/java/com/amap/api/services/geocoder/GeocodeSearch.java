// Part of the small working replacement for AMap's search SDK in this app (AMap's web service can't be
// reached here, see PlaceTable): reverse geocoding answers with the address of the table's place
// nearest the query's point, code 1000, on the main thread after the call returns.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress(
                PlaceTable.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
