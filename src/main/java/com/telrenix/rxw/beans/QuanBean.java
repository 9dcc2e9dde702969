/*
 * Record with coupons_id, types, total_num and rest_num as floats, title, subtitle, status, price
 * and min_price as strings, start, end, overdue and create times, consum_money, money and
 * goods_id.
 */
package com.telrenix.rxw.beans;

public class QuanBean {

    public int coupons_id;
    public int types;
    public float total_num;
    public String title;
    public String subtitle;
    public int status;
    public String price;
    public String min_price;
    public String start_time;
    public float rest_num;
    public String end_time;
    public double consum_money;
    public double money;
    public int goods_id;
    public String overdue_at;
    public String create_at;

}
