// Part of the small XUI CityPicker replacement for this app: a city the picker lists among the popular ones.
package com.xuexiang.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
