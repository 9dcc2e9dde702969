/*
 * Generic response wrapper that adds counts, score totals, a wallet balance, paging data and
 * several lists of element type M to ErrorBean's message; evals is a CommontBean list whatever M
 * is.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean {

    public int num;
    public int score;
    public int all;

    public float cleans;
    public float recoms;
    public float safes;
    public float totals;
    public int count;

    public double wallet;

    public PageBean page;

    public ArrayList<M> list;
    public ArrayList<M> log;
    public ArrayList<M> pingjia;
    public ArrayList<M> coupons;
    public ArrayList<M> orders;
    public ArrayList<M> orders_id;
    public ArrayList<M> order;
    public ArrayList<M> goods;
    public ArrayList<CommontBean> evals;

}
