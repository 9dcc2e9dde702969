// Part of the small XUI CityPicker replacement for this app: how a located city reaches the picker.
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.model.LocatedCity;

public interface OnLocationListener {
    void onLocationChanged(LocatedCity location, int locateState);
}
