/*
 * Goods list entry: goods_id, name, price, img, scores, and is_trust and is_self flags.
 */
package com.telrenix.rxw.beans;

public class ShopBean {


    public int goods_id;
    public String name;
    public double price;
    public String img;
    public int scores;
    public int is_trust;
    public int is_self;
}
