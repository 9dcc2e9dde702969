/*
 * Slide entry with an id, a goods_id and an img string.
 */
package com.telrenix.rxw.beans;

public class SlideBean {


    public int id;
    public int goods_id;
    public String img;
}
