/*
 * Response with message, state, status, condition, com, nu and ischeck strings and a data list of
 * WuLiuBean entries.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class WuLiuInfoBean {

    public String message;
    public String state;
    public String status;
    public String condition;
    public String com;
    public String nu;
    public String ischeck;
    public ArrayList<WuLiuBean> data;
}
