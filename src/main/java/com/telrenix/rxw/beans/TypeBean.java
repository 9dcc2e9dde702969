package com.telrenix.rxw.beans;

import java.io.Serializable;

/**
 * Serializable id and name pair.
 */
public class TypeBean implements Serializable {


    public int id;
    public String name;
}
