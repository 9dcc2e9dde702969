/*
 * Fetches one user's orders (MyOrderBean) page by page through the agreelist call, and deletes
 * orders. getList sends uid, curpage and pagesize. It then hides the view's progress indicator and
 * adds the page's orders to the view. del sends uid and ordid, and on success reloads page 1 with
 * 20 rows.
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

public class FuWuPresenter extends ListPresenter<ArrayView<MyOrderBean>>{
    /**
     * On success the list is refreshed by calling getList(1, 20) directly, not through an EventBus
     * event as in MyOrderPresenter.
     */
    public void del(int ordId){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("ordid", ordId);

        new SubscriberRes<String>(Net.getService().del(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                getList(1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * pageSize is sent as pagesize, so getList(1, 20) asks for page 1 holding 20 orders.
     */
    @Override
    public void getList(int page, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("curpage", page);
        hashMap.put("pagesize", pageSize);

        new SubscriberRes<ArrayBean<MyOrderBean>>(Net.getService().agreelist(HttpUtils.getJson(hashMap))){
            @Override
            public void completeDialog() {
                // Both callbacks hide the progress, so it is cleared whichever of them
                // SubscriberRes invokes.
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayBean<MyOrderBean> data) {
                view.hideProgress();
                // The page size comes from the response, not from the pageSize argument.
                view.addNews(data.orders, data.page.page_size);
            }
        };
    }
}
