/*
 * Score log entry: title, scores_amount, create_time and order_no.
 */
package com.telrenix.rxw.beans;

public class ScoreBean {

    public String title;
    public int scores_amount;
    public String create_time;
    public String order_no;

}
