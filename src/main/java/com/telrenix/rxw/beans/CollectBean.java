/*
 * Serializable summary of one house listing: id, title, price, image, tag, rental type, collect
 * flag and counts of room, wei, kitchen and office.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class CollectBean implements Serializable {

    public int house_id;
    public String title;
    public double price;
    public String rental_type;
    public String img;
    public String tag;
    public int is_collec;
    public int room;
    public int wei;
    public int kitchen;
    public int office;
    public int house_type;

}
