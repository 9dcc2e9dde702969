/*
 * Serializable quote with in and out strings, price, prePrice, deposit, cleaning_fee and total_fee
 * as doubles, plus unsubscribe text.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    public String in;
    public String out;
    public double price;
    public double prePrice;
    public double deposit;
    public double cleaning_fee;
    public double total_fee;
    public String unsubscribe;


}
