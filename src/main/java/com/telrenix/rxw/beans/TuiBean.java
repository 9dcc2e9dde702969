/*
 * Serializable record with goods_name, cover, a back_pay amount, an apply_time string and one
 * AddressBean.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class TuiBean implements Serializable {

    public String goods_name;
    public String cover;
    public double back_pay;
    public String apply_time;
    public AddressBean address;
}
