/*
 * Entry with ftime, context and time strings; WuLiuInfoBean holds a list of these.
 */
package com.telrenix.rxw.beans;

public class WuLiuBean {


    public String ftime;
    public String context;
    public String time;
}
