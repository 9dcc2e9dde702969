/*
 * Serializable user profile: avatar, nick, sex, birth, phone and phone_code, card with card_front
 * and card_back, wallet and score as strings, pay_pwd, wx and zfb names and account, openid, and
 * ints uid, house_id, mid, is_seller and isauthic.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String avatar;
    public String score;
    public String card;
    public String card_front;
    public String card_back;
    public String wallet;
    public String pay_pwd;
    public String phone;
    public String birth;
    public String wx_real_name;
    public String wx_nick;
    public String zfb_real_name;
    public String zfb_account;
    public String nick;
    public String openid;
    public int uid;
    public String phone_code;
    public int house_id;
    public String sex;
    public int mid;
    public int is_seller;
    public String is_deleted;
    public String create_at;
    public int isauthic;

}
