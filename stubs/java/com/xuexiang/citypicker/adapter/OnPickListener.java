// Part of the small XUI CityPicker replacement for this app: what the picker reports.
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The user asked to locate again; answer through {@code locationListener}. */
    void onLocate(OnLocationListener locationListener);

    void onCancel();
}
