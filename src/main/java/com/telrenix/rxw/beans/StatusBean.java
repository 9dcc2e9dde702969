/*
 * Holds five ints named status0, status1, status5, status6 and status1213.
 */
package com.telrenix.rxw.beans;

public class StatusBean {

    public int status1;
    public int status1213;
    public int status6;
    public int status5;
    public int status0;


}
