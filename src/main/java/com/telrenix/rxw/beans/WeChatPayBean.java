/*
 * Serializable set of payment parameters read from JSON: appid, partnerid, prepayid, package,
 * noncestr, timestamp and paySign.
 */
package com.telrenix.rxw.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatPayBean implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;

    /**
     * Gson maps the JSON key package to this field, because package is a Java keyword and cannot
     * name a field.
     */
    @SerializedName("package")
    public String packages;
    public String noncestr;
    public String timestamp;
    public String paySign;

}
