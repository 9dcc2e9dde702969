/*
 * Goods variant record with Id, goods_id, code, name, size, price, scores, sendscores, stock,
 * sales, status, deleted, cover, post_num, create_at and sku, plus caller-set isSelect and num
 * fields.
 */
package com.telrenix.rxw.beans;

public class ProduceBean {


    public int Id;
    public int goods_id;
    public String code;
    public String name;
    public String size;
    public double price;
    public int scores;
    public int sendscores;
    public int stock;
    public int sales;
    public int status;
    public int deleted;
    public String cover;
    public int post_num;
    public String create_at;
    public String sku;

    public boolean isSelect;
    public int num;

}
