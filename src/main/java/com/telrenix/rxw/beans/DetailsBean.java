/*
 * Serializable full record of one house: title, price, image, layout counts, rental type, text for
 * traffic, internal, facilities, surround and tags, an address with lat and lng, area and bed
 * counts, and province, city and district names. HomeBean holds a list of these.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class DetailsBean implements Serializable {


    public int id;
    public String title;
    public double price;
    public String img;
    public int kitchen;
    public int office;
    public int house_type;
    public String rental_type;
    public int wei;
    public String traffic;
    public int is_collect;
    public int man_num;
    public String internal;
    public String facilities;
    public String surround;
    public String tags;
    public String address;
    public double lat;
    public double lng;
    public int rental_area;
    public int investor_id;
    public String near_area;
    public int bed_num;
    public String province;
    public String city;
    public String district;
    public int mid;
    public int room;


}
