/*
 * Holds one bank card record: id, card_name, card_type, name, num and is_deft.
 */
package com.telrenix.rxw.beans;

public class BankBean {


    public int id;
    public String card_name;
    public String card_type;
    public String name;
    public String num;
    public int is_deft;
}
