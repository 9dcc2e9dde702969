/*
 * Named item with an id and a num counter that starts at zero.
 */
package com.telrenix.rxw.beans;

public class ChuangBean {

    public int id;
    public String name;
    public int num = 0;

}
