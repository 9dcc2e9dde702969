// Part of the small XUI replacement for this app: one banner entry, the image it shows.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    String imgUrl;

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
}
