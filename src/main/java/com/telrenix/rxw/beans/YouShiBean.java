/*
 * Serializable tag entry with an id, tag text and an isSelect flag.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class YouShiBean implements Serializable {

    public int id;
    public String tag;

    public boolean isSelect;
}
