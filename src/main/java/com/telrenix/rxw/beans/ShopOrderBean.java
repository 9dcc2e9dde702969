/*
 * Serializable order line: buy_num, id, name, size, cover, price, scores and fees; discount_fee is
 * an int while the other fees are doubles.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class ShopOrderBean implements Serializable {



    public int buy_num;
    public int id;
    public double total_fee;
    public int discount_fee;
    public double post_fee;
    public String cover;
    public String name;
    public String size;
    public double price;
    public int scores;
    public double pay_fee;

}
