/*
 * Pairs an img_id with a file string.
 */
package com.telrenix.rxw.beans;

public class FileBean {

    public int img_id;
    public String file;

}
