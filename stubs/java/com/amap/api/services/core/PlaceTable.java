// Part of the small working replacement for AMap's location and search SDKs in this app (AMap's
// location server and web service can't be reached here): the places they know, read once from
// com/amap/api/places.json beside these files. Both the location client (the address of a fix) and
// the searches (reverse geocoding, keyword search) answer from it.
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class PlaceTable {
    private static List<Place> places;

    private PlaceTable() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                    PlaceTable.class.getResourceAsStream("/com/amap/api/places.json"), StandardCharsets.UTF_8), Place[].class));
        }
        return places;
    }

    /** The place closest to the point (distances on the local plane, longitude scaled by the latitude). */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double dy = p.lat - lat;
            double dx = (p.lng - lng) * Math.cos(Math.toRadians(lat));
            double distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        return best;
    }

    public static final class Place {
        public String name;
        public String address;
        public String street;
        public String township;
        public String district;
        public String city;
        public String citycode;
        public String province;
        public double lat;
        public double lng;

        /** The full address, as AMap writes it: province, city, district, township, street number, place. */
        public String formatAddress() {
            return province + city + district + township + address + name;
        }
    }
}
