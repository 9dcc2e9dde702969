/*
 * Picture record with img_type, id, path, img and house_id.
 */
package com.telrenix.rxw.beans;

public class PicBean {


    public int img_type;
    public int id;
    public String path;
    public String img;
    public int house_id;
}
