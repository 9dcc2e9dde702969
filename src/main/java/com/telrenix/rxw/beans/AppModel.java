/*
 * Keeps the user's profile in one object: init builds it from PreferenceUtils, and each setter
 * updates a field and passes the same value to the matching PreferenceUtils setter. The
 * PreferenceUtils instance sits in a static field that only init assigns, so init must run before
 * any setter or clear on any instance, including ones made with the public constructor. Getters
 * read only the in-memory fields and never consult preferences.
 */
package com.telrenix.rxw.beans;

import android.content.Context;

import com.telrenix.rxw.utils.PreferenceUtils;

/**
 * Holds the signed-in user's profile and writes each setter's value through to PreferenceUtils, so
 * the stored copy tracks the field. The password alone stays in memory: PreferenceUtils keeps no
 * copy.
 */
public class AppModel {

    /**
     * Shared by all instances; each init call replaces it with one built from the given Context,
     * and every setter and clear dereference it.
     */
    private static PreferenceUtils utils;

    private String username;
    private String password;
    /**
     * Public fields like this one can be assigned directly, which changes memory only; the setters
     * are the path that also writes to utils.
     */
    public String Token;
    public String UserPhone;
    public String ImagePath;
    public String friend;

    private String lng;
    private String lat;
    private String province;
    private String city;
    private String district;

    private String avatar;
    private int id;
    public String group;
    public int manager;
    private String realname;
    public String addtime;
    public String moneys;
    public String background;
    public String address;
    public String ids;
    public String weizhi;
    public String kefu;
    public String Phone;
    private String version;
    private String is_intro;
    public String qianming;
    private String sex;


    /**
     * Starts false; init overwrites it from utils.isLogin, and only setLogin changes it
     * afterwards, since clear leaves it alone.
     */
    private boolean login = false;

    /**
     * Returns a new model on each call, so a model obtained earlier is not refreshed and keeps
     * what its fields held.
     */
    public static AppModel init(Context context) {
        AppModel model = new AppModel();

        utils = PreferenceUtils.init(context);

        // login and id are copied without checks; the fields after this are copied only when
        // non-null, or for manager when nonzero.
        model.login = utils.isLogin();
        model.id = utils.getId();

        // Because the model is new, each skipped field is already null, so these checks give the
        // same result as a plain copy.
        if (utils.getUsername() != null)
            model.username = utils.getUsername();
        if (utils.getPassword() != null)
            model.password = utils.getPassword();
        if (utils.getUserPhone() != null)
            model.UserPhone = utils.getUserPhone();
        if (utils.getImagePath() != null)
            model.ImagePath = utils.getImagePath();
        if (utils.getFriend() != null)
            model.friend = utils.getFriend();

        if (utils.getLng() != null)
            model.lng = utils.getLng();
        if (utils.getLat() != null)
            model.lat = utils.getLat();
        if (utils.getProvince() != null)
            model.province = utils.getProvince();
        if (utils.getCity() != null)
            model.city = utils.getCity();
        if (utils.getDistrict() != null)
            model.district = utils.getDistrict();

        if (utils.getGroup() != null)
            model.group = utils.getGroup();
        // Skipping 0 gives the same value as copying it, since manager defaults to 0.
        if (utils.getManager() != 0)
            model.manager = utils.getManager();

        if (utils.getRealName() != null)
            model.realname = utils.getRealName();
        if (utils.getMoneys() != null)
            model.moneys = utils.getMoneys();
        if (utils.getBackground() != null)
            model.background = utils.getBackground();

        if (utils.getAddress() != null)
            model.address = utils.getAddress();
        if (utils.getIds() != null)
            model.ids = utils.getIds();
        if (utils.getWeizhi() != null)
            model.weizhi = utils.getWeizhi();
        if (utils.getKefu() != null)
            model.kefu = utils.getKefu();

        if (utils.getVersion() != null)
            model.version = utils.getVersion();
        if (utils.getIsIntro() != null)
            model.is_intro = utils.getIsIntro();
        if (utils.getQianming() != null)
            model.qianming = utils.getQianming();
        if (utils.getSex() != null)
            model.sex = utils.getSex();
        // avatar, addtime and Phone are not read here, so after init they stay null even if their
        // setters stored values earlier.
        if (utils.getToken() != null)
            model.Token = utils.getToken();

        return model;
    }

    /**
     * Leaves utils untouched, so setters on a model built this way write through whatever utils
     * the last init set.
     */
    public AppModel() {

    }

    /**
     * Sets id to 0 and Token to an empty string in memory and in preferences, and password to an
     * empty string in memory, then clears the store. The login flag and all other fields of this
     * instance keep their values.
     */
    public void clear() {
        setId(0);
        setToken("");
        setPassword("");
        // Called last, after the three setter writes; it does not touch the in-memory fields of
        // this instance.
        utils.clear();

    }

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFriend() {
        return friend;
    }

    public String getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public String getIds() {
        return ids;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getIsIntro() {
        return is_intro;
    }

    public String getKefu() {
        return kefu;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getManager() {
        return manager;
    }

    public String getMoneys() {
        return moneys;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Phone is a separate field from UserPhone; setPhone stores it, but init does not load it
     * back.
     */
    public String getPhone() {
        return Phone;
    }

    public String getProvince() {
        return province;
    }

    public String getQianming() {
        return qianming;
    }

    public String getRealName() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return Token;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public String getWeizhi() {
        return weizhi;
    }

    public boolean isLogin() {
        return login;
    }

    public void setAddress(String address) {
        this.address = address;
        utils.setAddress(address);
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
        utils.setAddtime(addtime);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        utils.setAvatar(avatar);
    }

    public void setBackground(String background) {
        this.background = background;
        utils.setBackground(background);
    }

    public void setCity(String city) {
        this.city = city;
        utils.setCity(city);
    }

    public void setDistrict(String district) {
        this.district = district;
        utils.setDistrict(district);
    }

    public void setFriend(String friend) {
        this.friend = friend;
        utils.setFriend(friend);
    }

    public void setGroup(String group) {
        this.group = group;
        utils.setGroup(group);
    }

    public void setId(int id) {
        this.id = id;
        utils.setId(id);
    }

    public void setIds(String ids) {
        this.ids = ids;
        utils.setIds(ids);
    }

    public void setImagePath(String imagePath) {
        this.ImagePath = imagePath;
        utils.setImagePath(imagePath);
    }

    public void setIsIntro(String is_intro) {
        this.is_intro = is_intro;
        utils.setIsIntro(is_intro);
    }


    public void setKefu(String kefu) {
        this.kefu = kefu;
        utils.setKefu(kefu);
    }

    public void setLat(String lat) {
        this.lat = lat;
        utils.setLat(lat);
    }

    public void setLng(String lng) {
        this.lng = lng;
        utils.setLng(lng);
    }

    /**
     * clear does not call this, so after clear the login flag keeps whatever value it had.
     */
    public void setLogin(boolean login) {
        this.login = login;
        utils.setLogin(login);
    }

    public void setManager(int manager) {
        this.manager = manager;
        utils.setManager(manager);
    }

    public void setMoneys(String moneys) {
        this.moneys = moneys;
        utils.setMoneys(moneys);
    }

    /**
     * Writes to utils.setPassword like the other setters, and init reads the value back through
     * getPassword; clear passes an empty string here.
     */
    public void setPassword(String password) {
        this.password = password;
        utils.setPassword(password);
    }

    public void setPhone(String phone) {
        this.Phone = phone;
        utils.setPhone(phone);
    }

    public void setProvince(String province) {
        this.province = province;
        utils.setProvince(province);
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
        utils.setQianming(qianming);
    }

    public void setRealName(String realname) {
        this.realname = realname;
        utils.setRealName(realname);
    }

    public void setSex(String sex) {
        this.sex = sex;
        utils.setSex(sex);
    }

    /**
     * clear passes an empty string here, and init copies the stored token back only when getToken
     * is non-null.
     */
    public void setToken(String token) {
        this.Token = token;
        utils.setToken(token);
    }

    public void setUserPhone(String userPhone) {
        this.UserPhone = userPhone;
        utils.setUserPhone(userPhone);
    }

    public void setUsername(String username) {
        this.username = username;
        utils.setUsername(username);
    }

    public void setVersion(String version) {
        this.version = version;
        utils.setVersion(version);
    }

    public void setWeizhi(String weizhi) {
        this.weizhi = weizhi;
        utils.setWeizhi(weizhi);
    }
}
