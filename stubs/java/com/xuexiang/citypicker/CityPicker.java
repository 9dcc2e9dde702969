// A small working replacement of XUI's CityPicker for this app: a list dialog offering the located
// city and the hot cities; "定位" asks the app to locate again and the list then shows the new city.
package com.xuexiang.citypicker;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.xuexiang.citypicker.adapter.OnPickListener;
import com.xuexiang.citypicker.model.City;
import com.xuexiang.citypicker.model.HotCity;
import com.xuexiang.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final int LOCATE_SUCCESS = 132;
    private final Fragment fragment;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;

    private CityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        // Only the located city and the hot cities are listed, in a plain dialog, unlike XUI's
        // picker, which also lists every city with an index bar and a search box.
        List<City> cities = new ArrayList<>();
        if (locatedCity != null) cities.add(locatedCity);
        cities.addAll(hotCities);
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (cities.get(i) == locatedCity ? "当前定位：" : "") + cities.get(i).getName();
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("选择城市")
                .setItems(names, (d, which) -> {
                    if (onPickListener != null) onPickListener.onPick(which, cities.get(which));
                })
                .setNeutralButton("定位", (d, which) -> {
                    if (onPickListener != null) onPickListener.onLocate((location, state) -> {
                        if (state != LOCATE_SUCCESS) return;
                        locatedCity = location;
                        show();
                    });
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (onPickListener != null) onPickListener.onCancel();
                })
                .show();
    }
}
