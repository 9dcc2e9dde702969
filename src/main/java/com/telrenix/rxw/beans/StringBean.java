/*
 * Holds a name and an isSelect flag, false until set.
 */
package com.telrenix.rxw.beans;

public class StringBean {

    public boolean isSelect;
    public String name;
}
