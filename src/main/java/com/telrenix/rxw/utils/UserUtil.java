/*
 * Keeps the logged-in user's data in one private SharedPreferences file. uid and mid are stored as
 * ints, the phone number as text, and the user and landlord as Gson JSON of UserBean. Every write
 * uses commit, which writes before returning. Each remove clears one key only, so logging out
 * means calling each needed remove in turn.
 */
package com.telrenix.rxw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.UserBean;

/**
 * @describe 当前登录用户：uid（0 为未登录）、用户信息、手机号、mid、房东信息，存在 SharedPreferences 里，重启后仍在
 */

public class UserUtil {

    private static final String PREFERENCE_NAME = "_RXW_USER";
    private static final String UID = "uid";
    private static final String USER = "user";
    private static final String TEL = "tel";
    private static final String MID = "mid";
    private static final String LANDLORD = "landlord";

    private static final Gson gson = new Gson();

    /**
     * Looked up on each call through the application context from BaseApp.
     */
    private static SharedPreferences sp() {
        return BaseApp.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static void remove(String key) {
        sp().edit().remove(key).commit();
    }

    private static void putBean(String key, UserBean bean) {
        // Serialized with Gson and read back by getBean, so UserBean must round-trip through Gson.
        sp().edit().putString(key, gson.toJson(bean)).commit();
    }

    //没有存过时返回 null
    private static UserBean getBean(String key) {
        String json = sp().getString(key, null);
        return json == null ? null : gson.fromJson(json, UserBean.class);
    }

    public static int getUid() {
        // Returns 0 when no uid is stored, which means nobody is logged in.
        return sp().getInt(UID, 0);
    }

    public static void putUid(int uid) {
        sp().edit().putInt(UID, uid).commit();
    }

    public static void removeUid() {
        remove(UID);
    }

    public static UserBean getUser() {
        return getBean(USER);
    }

    public static void putUser(UserBean user) {
        putBean(USER, user);
    }

    public static void removeUserInfo() {
        remove(USER);
    }

    //退出登录时保留，下次登录页直接带出
    public static String getTel() {
        return sp().getString(TEL, null);
    }

    public static void putTel(String tel) {
        sp().edit().putString(TEL, tel).commit();
    }

    public static int getMid() {
        // Returns 0 when no mid is stored.
        return sp().getInt(MID, 0);
    }

    public static void putMid(int mid) {
        sp().edit().putInt(MID, mid).commit();
    }

    public static void removeMid() {
        remove(MID);
    }

    //还没取到房东信息时为 null
    public static UserBean getLandlord() {
        return getBean(LANDLORD);
    }

    public static void putLandlord(UserBean landlord) {
        putBean(LANDLORD, landlord);
    }

    public static void removeLandlord() {
        remove(LANDLORD);
    }
}
