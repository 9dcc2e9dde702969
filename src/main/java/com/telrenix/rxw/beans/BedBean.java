/*
 * Serializable pair of a type_id and a num count.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class BedBean implements Serializable {

    public int type_id;
    public int num;
}
