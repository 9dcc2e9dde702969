/*
 * Holds only an isSelect flag, false until set.
 */
package com.telrenix.rxw.beans;

public class JinDuBean {

    public boolean isSelect;

}
