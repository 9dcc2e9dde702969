/*
 * Serializable item with id, title, type, num and an isSelect flag.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class SheShiBean implements Serializable {

    public int id;
    public String title;
    public int type;
    public int num;

    public boolean isSelect;

}
