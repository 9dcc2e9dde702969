/*
 * One review entry: author avatar and nick, a double star rating, time and text.
 */
package com.telrenix.rxw.beans;

public class CommontBean {

    public String avatar;
    public String nick;
    public double star;
    public String time;
    public String content;
}
