/*
 * Serializable pair of a reason_id and its content text.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class ReasonBean implements Serializable {


    public String content;
    public int reason_id;
}
