/*
 * Keeps the signed-in user's profile, session flags and location in one private SharedPreferences
 * file, reached through a single instance that init creates from the first Context it gets. Every
 * getter reads with a fixed default: 0 for ints, false for the login flag and null for strings.
 * Every setter writes through one shared Editor and commits at once, so the value is on disk when
 * it returns. init must run first, since it is the only way to obtain an instance, and clear wipes
 * every key in the file.
 */
package com.telrenix.rxw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @describe SharedPreferences参数保存
 */

public class PreferenceUtils {

    /**
     * File name; changing it points the class at a new, empty file and leaves saved values in the
     * old one.
     */
    private static final String PREFERENCE_NAME = "_ZYKJMJ";

    /**
     * Static but set in the constructor; because init builds only one instance, it is assigned
     * once.
     */
    private static SharedPreferences mSharedPreference;
    /**
     * One Editor reused by every setter; each commit writes whatever puts are pending on it, not
     * only that setter's own.
     */
    private SharedPreferences.Editor mEditor;
    private static PreferenceUtils mUtil;

    private PreferenceUtils(Context context) {

        // MODE_PRIVATE limits the file to this app; only the first Context passed to init reaches
        // this line.
        mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();

    }


    /**
     * synchronized so two threads calling init together cannot both see null and build two
     * instances; later calls return the first instance and ignore their Context.
     */
    public static synchronized PreferenceUtils init(Context context) {
        if (mUtil == null) {
            mUtil = new PreferenceUtils(context);
        }
        return mUtil;
    }

    // Get the user identity
    public int getId() {
        // Returns 0 both when nothing was stored and when 0 was stored, so callers cannot tell the
        // two apart.
        return mSharedPreference.getInt(ID, 0);
    }

    public void setId(int id) {
        mEditor.putInt(ID, id);
        // commit writes synchronously and returns whether it succeeded; here and in every other
        // setter that result is ignored.
        mEditor.commit();
    }

    public int getManager() {
        return mSharedPreference.getInt(MANAGER, 0);
    }

    public void setManager(int manager) {
        mEditor.putInt(MANAGER, manager);
        mEditor.commit();
    }

    //Obtain the mobile phone number of the user
    public String getPhone() {
        // PHONE is the key "Phone" and USERPHONE is "userPhone", so getPhone and getUserPhone read
        // separate values.
        return mSharedPreference.getString(PHONE, null);
    }



    public void setPhone(String phone) {
        mEditor.putString(PHONE, phone);
        mEditor.commit();
    }

    //Obtain user login Token
    public String getToken() {
        // null when no token was saved; setToken(null) gives the same result, since putString with
        // null removes the key.
        return mSharedPreference.getString(TOKEN, null);
    }

    public void setToken(String token) {
        mEditor.putString(TOKEN, token);
        mEditor.commit();
    }

    public String getIds() {
        return mSharedPreference.getString(IDS, null);
    }

    public void setIds(String ids) {
        mEditor.putString(IDS, ids);
        mEditor.commit();
    }

    //User login account
    public String getUsername() {
        return mSharedPreference.getString(USERNAME, null);
    }

    public void setUsername(String userName) {
        mEditor.putString(USERNAME, userName);
        mEditor.commit();
    }

    //Check whether the user is login or not
    //Note: This is just mark the status
    public boolean isLogin() {
        // false when never set, so a fresh install or a cleared file reads as logged out.
        return mSharedPreference.getBoolean(LOGIN, false);
    }

    public void setLogin(boolean isLogin) {
        mEditor.putBoolean(LOGIN, isLogin);
        mEditor.commit();
    }

    // Obtain the user-bound mobile number
    public String getUserPhone() {
        return mSharedPreference.getString(USERPHONE, null);
    }

    public void setUserPhone(String phone) {
        mEditor.putString(USERPHONE, phone);
        mEditor.commit();
    }

    // Obtain the company name associated with the user
    public String getCompany() {
        return mSharedPreference.getString(COMPANY, null);
    }

    public void setCompany(String Company) {
        mEditor.putString(COMPANY, Company);
        mEditor.commit();
    }

    // Obtain the avatar associated with the user
    public String getAvatar() {
        return mSharedPreference.getString(AVATAR, null);
    }

    public void setAvatar(String avatar) {
        mEditor.putString(AVATAR, avatar);
        mEditor.commit();
    }

    // Acquire the associated user name
    public String getRealName() {
        return mSharedPreference.getString(REALNAME, null);
    }


    public void setRealName(String realName) {
        mEditor.putString(REALNAME, realName);
        mEditor.commit();
    }

    // Obtain the gender bound by the user
    public String getSex() {
        return mSharedPreference.getString(SEX, null);
    }


    public void setSex(String sex) {
        mEditor.putString(SEX, sex);
        mEditor.commit();
    }

    // Get user-bound address information
    public String getAddress() {
        return mSharedPreference.getString(ADDRESS, null);
    }

    public void setAddress(String address) {
        mEditor.putString(ADDRESS, address);
        mEditor.commit();
    }

    //Obtain the user's signature
    public String getQianming() {
        return mSharedPreference.getString(QIANMING, null);
    }

    public void setQianming(String qianming) {
        mEditor.putString(QIANMING, qianming);
        mEditor.commit();
    }

    //Obtains the customer service related to the user
    public String getKefu() {
        return mSharedPreference.getString(KEFU, null);
    }

    public void setKefu(String kefu) {
        mEditor.putString(KEFU, kefu);
        mEditor.commit();
    }

    //obtain user-bound money information
    public String getMoneys() {
        // Stored as a string, so callers parse it themselves; nothing here checks the format.
        return mSharedPreference.getString(MONEYS, null);
    }

    public void setMoneys(String moneys) {
        mEditor.putString(MONEYS, moneys);
        mEditor.commit();
    }

    //Obtain the group information
    public String getGroup() {
        return mSharedPreference.getString(GROUP, null);
    }

    public void setGroup(String group) {
        mEditor.putString(GROUP, group);
        mEditor.commit();
    }

    //Obtains the position information
    public String getWeizhi() {
        return mSharedPreference.getString(WEIZHI, null);
    }

    public void setWeizhi(String weizhi) {
        mEditor.putString(WEIZHI, weizhi);
        mEditor.commit();
    }

    //friend status
    public String getFriend() {
        return mSharedPreference.getString(FRIEND, null);
    }

    public void setFriend(String friend) {
        mEditor.putString(FRIEND, friend);
        mEditor.commit();
    }

    //Obtain the background image of the user
    public String getBackground() {
        return mSharedPreference.getString(BACKGROUND, null);
    }

    public void setBackground(String imagePath) {
        mEditor.putString(BACKGROUND, imagePath);
        mEditor.commit();
    }

    //a user's password: never written to disk, so this returns null once setPassword has run
    public String getPassword() {
        return mSharedPreference.getString(PASSWORD, null);
    }

    // Only drops a stored copy; the plain password is kept out of the file.
    public void setPassword(String password) {
        mEditor.remove(PASSWORD);
        mEditor.commit();
    }

    //registration time of the user
    public void setAddtime(String addtime) {
        mEditor.putString(ADDTIME, addtime);
        mEditor.commit();
    }

    //version of the application
    public String getVersion() {
        return mSharedPreference.getString(VERSION, null);
    }

    public void setVersion(String version) {
        mEditor.putString(VERSION, version);
        mEditor.commit();
    }

    //intro flag
    public String getIsIntro() {
        // A string rather than a boolean, so callers compare it against whatever value they
        // stored.
        return mSharedPreference.getString(IS_INTRO, null);
    }

    public void setIsIntro(String isIntro) {
        mEditor.putString(IS_INTRO, isIntro);
        mEditor.commit();
    }

    //user latitude
    public String getLat() {
        // Latitude and longitude are kept as strings, so they come back exactly as written, with
        // no float rounding.
        return mSharedPreference.getString(LAT, null);
    }

    public void setLat(String lat) {
        mEditor.putString(LAT, lat);
        mEditor.commit();
    }

    //user longitude
    public String getLng() {
        return mSharedPreference.getString(LNG, null);
    }

    public void setLng(String lng) {
        mEditor.putString(LNG, lng);
        mEditor.commit();
    }

    //the province the user is in
    public String getProvince() {
        return mSharedPreference.getString(PROVINCE, null);
    }

    public void setProvince(String province) {
        mEditor.putString(PROVINCE, province);
        mEditor.commit();
    }

    //the city of the user
    public String getCity() {
        return mSharedPreference.getString(CITY, null);
    }

    public void setCity(String city) {
        mEditor.putString(CITY, city);
        mEditor.commit();
    }

    //the district of the user
    public String getDistrict() {
        return mSharedPreference.getString(DISTRICT, null);
    }

    public void setDistrict(String district) {
        mEditor.putString(DISTRICT, district);
        mEditor.commit();
    }

    //Saved image path
    public String getImagePath() {
        // A key separate from BACKGROUND, so the saved image path and the background image are
        // independent values.
        return mSharedPreference.getString(IMAGEPATH, null);
    }

    public void setImagePath(String imagePath) {
        mEditor.putString(IMAGEPATH, imagePath);
        mEditor.commit();
    }

    //clear
    public void clear() {
        // Removes every key and commits at once, like the setters.
        mEditor.clear();
        // Afterwards every getter returns its default: 0 for getId and getManager, false for
        // isLogin and null for the rest.
        mEditor.commit();
    }

    /**
     * These case-sensitive strings are the keys actually held in the file, so renaming one orphans
     * data saved under the old key; each key must also keep one type, or its getter throws
     * ClassCastException.
     */
    private static final String ID = "id";
    private static final String MANAGER = "manager";
    private static final String PHONE = "Phone";
    private static final String TOKEN = "Token";
    private static final String IDS = "ids";
    private static final String USERNAME = "username";
    private static final String LOGIN = "login";
    private static final String USERPHONE = "userPhone";
    private static final String COMPANY = "Company";
    private static final String AVATAR = "avatar";
    private static final String REALNAME = "realname";
    private static final String SEX = "sex";
    private static final String ADDRESS = "address";
    private static final String QIANMING = "qianming";
    private static final String KEFU = "kefu";
    private static final String MONEYS = "moneys";
    private static final String GROUP = "group";
    private static final String WEIZHI = "weizhi";
    private static final String FRIEND = "friend";
    private static final String BACKGROUND = "background";
    private static final String PASSWORD = "password";
    private static final String VERSION= "version";
    private static final String IS_INTRO= "is_intro";
    private static final String LAT= "lat";
    private static final String LNG= "lng";
    private static final String PROVINCE= "province";
    private static final String CITY= "city";
    private static final String DISTRICT= "district";
    private static final String IMAGEPATH= "ImagePath";
    private static final String ADDTIME= "addtime";



}
