/*
 * Holds a name and an isSelect flag, false until set.
 */
package com.telrenix.rxw.beans;

public class TiaoJianBean {

    public boolean isSelect;
    public String name;
}
