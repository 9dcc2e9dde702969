/*
 * House list entry: id, title, price, image, layout counts, tag, rental type, man_num, star rating
 * with eval_sum, collect flag, house_type, distance as a double, city and coordinates.
 */
package com.telrenix.rxw.beans;

public class HouseBean {


    public int house_id;
    public String title;
    public double price;
    public String img;
    public int room;
    public int wei;
    public int kitchen;
    public int office;
    public String tag;
    public String rental_type;
    public int man_num;
    public double star;
    public int eval_sum;
    public int is_collect;
    public int house_type;
    public double distance;
    public String city;
    public double lat;
    public double lng;
}
