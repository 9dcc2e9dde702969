/*
 * Serializable record of one saved address, with contact, region and street fields, a deleted
 * flag, a location string and a caller-set isSelect flag.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public int id;
    public int uid;
    public int type;
    public String name;
    public String tel;
    public String province;
    public String city;
    public String area;
    public String address;
    public String phone;
    public int deleted;
    public String create_at;
    public String location;//坐标

    public boolean isSelect;

}
