// Part of the small XUI CityPicker replacement for this app: a city by name, province and code.
package com.xuexiang.citypicker.model;

public class City {
    private final String name;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
