/*
 * Order summary with address, goods and order ids, buy_num, scores, rest_time as a long, status,
 * order_no, fee amounts as doubles, explains text and ShopOrderBean lines in ords.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class MyOrderBean {


    public int address_id;
    public int buy_num;
    public int goods_id;
    public int order_id;
    public int scores;
    public long rest_time;
    public int status;
    public String order_no;
    public double total_fee;
    public double discount_fee;
    public double post_fee;
    public double pay_fee;
    public String explains;
    public ArrayList<ShopOrderBean> ords;

}
