/*
 * Goods order record with ids, status and pay_status codes, order number, scores, rest_time as a
 * long, a fee breakdown as doubles, timestamps as strings, its ShopOrderBean lines in ords and one
 * AddressBean.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class GoodsOrderInfoBean {

    public int buy_num;
    public int order_id;
    public int uid;
    public int status;
    public int pay_status;
    public String order_no;
    public int address_id;
    public int scores;
    public long rest_time;
    public int pay_type;
    public double total_fee;
    public double discount_fee;
    public double post_fee;
    public double pay_fee;
    public String create_at;
    public String pay_at;
    public String explains;
    public ArrayList<ShopOrderBean> ords;
    public AddressBean address;

}
