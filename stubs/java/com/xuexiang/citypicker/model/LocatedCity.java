// Part of the small XUI CityPicker replacement for this app: a city the picker lists as the located one.
package com.xuexiang.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
