/*
 * Serializable record with title and subtitle, money and consum_money amounts, types, status, ids,
 * uid, overdue_at and create_at strings, and an isSelect flag.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class KaQuanBean implements Serializable {


    public String overdue_at;
    public String subtitle;
    public double money;
    public String title;
    public int types;
    public double consum_money;
    public int coupons_id;
    public int id;
    public int status;
    public int uid;
    public String create_at;


    public boolean isSelect;

}
