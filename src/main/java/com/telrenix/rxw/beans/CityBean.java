/*
 * City name with latitude and longitude as doubles and an integer num.
 */
package com.telrenix.rxw.beans;

public class CityBean {

    public String name;
    public double lat;
    public double lng;
    public int num;
}
