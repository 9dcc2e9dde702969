/*
 * Review record: float stars, content, reply_content, create_at, a list of image strings, uid held
 * as a String, nick and avatar.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class PingJiaBean {

    public float stars;
    public String content;
    public String reply_content;
    public String create_at;
    public ArrayList<String> imgs;
    public String uid;
    public String nick;
    public String avatar;

}
