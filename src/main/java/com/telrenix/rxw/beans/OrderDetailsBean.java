/*
 * Order detail record with into_at and out_at strings, house location fields with lat, lng and
 * province, city and district names, name, tel, card_type and tenant_card, order_no, a stat code,
 * total and deposit prices, and rest_time as a long.
 */
package com.telrenix.rxw.beans;

public class OrderDetailsBean {


    public String into_at;
    public String out_at;
    public String rental_type;
    public String city;
    public int stat;
    public String near_area;
    public double lng;
    public String district;
    public String tenant_card;
    public String card_type;
    public String title;
    public String order_no;
    public String name;
    public String address;
    public int house_id;
    public String tel;
    public String img;
    public double total_price;
    public double deposit_price;
    public double lat;
    public String province;
    public long rest_time;


}
