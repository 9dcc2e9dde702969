/*
 * Serializable tree node with title, name, an isSelect flag and child QuYuBean items, which stay
 * null unless filled.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class QuYuBean implements Serializable {


    public boolean isSelect;

    public String title;
    public String name;

    public ArrayList<QuYuBean> items;

}
