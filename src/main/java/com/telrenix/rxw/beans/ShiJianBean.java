/*
 * Holds a pair of into_at and out_at strings.
 */
package com.telrenix.rxw.beans;

public class ShiJianBean {

    public String into_at;
    public String out_at;
}
