/*
 * Serializable order list row: order_id, into_at and out_at strings, stat code, house_id, title,
 * img and total_price.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class OrderBean implements Serializable {


    public int order_id;
    public String into_at;
    public String out_at;
    public int stat;
    public int house_id;
    public String title;
    public String img;
    public double total_price;
}
