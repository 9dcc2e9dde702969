/*
 * Serves an order list filtered by a status that the caller sets, with paging, plus delete, cancel
 * and confirm actions. setStatus stores the status that every later getList sends along with uid,
 * curpage and pagesize. The orders and page_size from the response go to view.addNews. The three
 * actions post to their own service calls, and on success post the string "shuaxin" on the default
 * EventBus instead of reloading the list directly.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.MyOrderBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyOrderPresenter extends ListPresenter<ArrayView<MyOrderBean>>{

    /**
     * On success this posts "shuaxin" on the EventBus; every order list, this one included,
     * reloads page 1 for its status on it.
     */
    public void del(int ordId){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("ordid", ordId);

        new SubscriberRes<String>(Net.getService().del(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post("shuaxin");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Defaults to 0 until setStatus is called. getList reads it on each call, so set it before the
     * first load.
     */
    private int status;
    @Override
    public void getList(int page, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("status", status);
        hashMap.put("curpage", page);
        // For example, getList(2, 20) asks for the second page of 20.
        hashMap.put("pagesize", pageSize);

        new SubscriberRes<ArrayBean<MyOrderBean>>(Net.getService().getOrderList(HttpUtils.getJson(hashMap))){
            @Override
            public void completeDialog() {
                // Both callbacks hide the progress, so it is cleared whichever of them runs.
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayBean<MyOrderBean> data) {
                view.hideProgress();
                // The value passed on is the server's page.page_size, not the pageSize argument.
                view.addNews(data.orders, data.page.page_size);
            }
        };
    }

    public void cancel(int order_id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        // cancel and confirm send order_id, while del sends ordid.
        hashMap.put("order_id", order_id);

        new SubscriberRes<String>(Net.getService().cancel(HttpUtils.getJson(hashMap))) {
            @Override
            public void completeDialog() {
            }

            // The event makes every order list, this one included, reload.
            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post("shuaxin");
            }
        };
    }

    public void confirm(int order_id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", order_id);

        new SubscriberRes<String>(Net.getService().confirm(HttpUtils.getJson(hashMap))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String data) {
                // Posts the same event as del and cancel, so a confirmed order triggers the same
                // reload.
                EventBus.getDefault().post("shuaxin");
            }
        };
    }
}
