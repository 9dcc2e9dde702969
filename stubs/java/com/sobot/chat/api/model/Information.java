// Part of the plain Sobot stand-in for this app (see ZCSobotApi): who opens the chat.
package com.sobot.chat.api.model;

public class Information {
    private String app_key, partnerid, user_name, user_tels, face;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_tels(String user_tels) {
        this.user_tels = user_tels;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
