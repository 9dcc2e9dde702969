/*
 * Wallet bill entry: order_no, bill_amount, create_time, title and sub_title.
 */
package com.telrenix.rxw.beans;

public class WalletBean {

    public String order_no;
    public double bill_amount;
    public String create_time;
    public String title;
    public String sub_title;
}
