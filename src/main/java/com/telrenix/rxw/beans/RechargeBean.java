/*
 * Holds a price string, a money double and an isSelect flag.
 */
package com.telrenix.rxw.beans;

public class RechargeBean {

    public String price;
    public double money;

    public boolean isSelect;


}
