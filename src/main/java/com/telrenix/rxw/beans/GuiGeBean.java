/*
 * Serializable goods variant: ids, code, name, size, price, score and sendscores, stock, sales,
 * zone, cover, status and deleted codes, and sku. isSelect and num are plain fields that callers
 * set.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class GuiGeBean implements Serializable {


    public int id;
    public int goods_size_id;
    public String code;
    public String name;
    public String size;
    public double price;
    public int score;

    public int sendscores;
    public int stock;
    public int sales;
    public int zone;
    public String cover;

    public int goods_id;
    public int post_num;
    public int status;
    public int deleted;
    public int uid;
    public String create_at;
    public String sku;

    public boolean isSelect;
    public int num;

}
