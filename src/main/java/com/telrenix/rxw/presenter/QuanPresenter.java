/*
 * Lists the current user's coupons and claims one. getList sends only the uid and shows the
 * coupons field of the returned ArrayBean. getCoupons sends uid and coupon id, and on success
 * calls getList again so the view is refilled.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.QuanBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.HashMap;

public class QuanPresenter extends ListPresenter<ArrayView<QuanBean>> {

    @Override
    public void getList(int page, int pageSize) {
        // page and pageSize are not sent, so every call requests the same list.
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());

        new SubscriberRes<ArrayBean<QuanBean>>(Net.getService().coupons(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(ArrayBean<QuanBean> s) {
                view.addNews(s.coupons,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void getCoupons(int id){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("coupons_id",id);
        new SubscriberRes<String>(Net.getService().getCoupons(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                // The 1 and 20 do not reach the request, because getList does not use its
                // arguments.
                getList(1,20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
