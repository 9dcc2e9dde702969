/*
 * Drives the order list and three order actions through the network service. getList sends the
 * user's uid with the type set through setType and gives every returned order to the view in one
 * addNews call. cancelOrder, delOrder and commentOrder each send uid plus order fields; on success
 * they post an OrderBean on the default EventBus instead of updating the view. setType has to run
 * before getList, or type is still null when the request map is built.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class OrderPresenter extends ListPresenter<ArrayView<OrderBean>> {
    /**
     * Filter sent as "type" with each list request; it persists between calls, so refreshes reuse
     * it.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public void getList(int page, int pageSize) {
        // page and pageSize are never put in the map, so every page request asks for the same
        // server list.
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("type",type);
        new SubscriberRes<ArrayList<OrderBean>>(Net.getService().getOrder(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(ArrayList<OrderBean> orderBeans) {
                // Passes 1 as addNews's second argument, not the pageSize requested.
                view.addNews(orderBeans,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    public void cancelOrder(int orderId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("order_id",orderId);
        new SubscriberRes<String>(Net.getService().cancelOrder(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                // A new OrderBean holding no data from this call is posted as a signal. Cancel,
                // delete and comment all post the same event type, so subscribers cannot tell
                // which action succeeded.
                EventBus.getDefault().post(new OrderBean());
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void delOrder(int orderId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("order_id",orderId);
        new SubscriberRes<String>(Net.getService().delOrder(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                EventBus.getDefault().post(new OrderBean());
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The four ratings are sent as floats next to the review text, and house_id goes alongside
     * order_id.
     */
    public void commentOrder(int order_id, int house_id, float safe,float clean,float recom,float total,String content){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("order_id",order_id);
        data.put("house_id",house_id);
        data.put("safe",safe);
        data.put("clean",clean);
        data.put("recom",recom);
        data.put("total",total);
        data.put("content",content);
        new SubscriberRes<String>(Net.getService().commentOrder(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                EventBus.getDefault().post(new OrderBean());
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
