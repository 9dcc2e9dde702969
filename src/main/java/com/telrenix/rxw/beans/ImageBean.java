/*
 * Image record with Id, type, sort order, img string, goods_id and a creat_at string.
 */
package com.telrenix.rxw.beans;

public class ImageBean {


    public int Id;
    public int type;
    public String creat_at;
    public int sort;
    public String img;
    public int goods_id;
}
