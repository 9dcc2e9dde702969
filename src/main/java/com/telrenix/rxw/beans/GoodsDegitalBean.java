/*
 * Goods detail record: id, name, a list of ImageBean, average stars, evaluate total, scores,
 * sales, price, one PingJiaBean, postage flags and fees, server and size text, zone and is_group.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class GoodsDegitalBean {

    public int goods_id;
    public String name;
    public ArrayList<ImageBean> imgs;
    public float avg_stars;
    public int total_evaluate;
    public int scores;
    public int sales;
    public double price;
    public PingJiaBean pingjia;
    public int is_post;
    public double post_fee;
    public String server;
    public String size;
    public int zone;
    public double add_post_fee;
    public int is_group;


}
