/*
 * Serializable message with title, content, id, num, an is_read flag and a create_at string.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class MessageBean implements Serializable {


    public String title;
    public String content;
    public int id;
    public int num;
    public int is_read;
    public String create_at;


}
