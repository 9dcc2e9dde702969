/*
 * Loads the user's messages and deletes them or marks them read. getList posts uid to getMessage
 * and gives the result to view.addNews. delMessage, delallMessage and readallMessage each post
 * their request and leave the view alone. On success each posts a new MessageBean on the default
 * EventBus, so whichever subscriber listens for that type decides how to refresh. Each call sends
 * the uid from UserUtil.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends ListPresenter<ArrayView<MessageBean>>{

    public void delMessage(int infoId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        // Only the message named by infoId is deleted; delallMessage sends uid alone.
        map.put("info_id", infoId);

        new SubscriberRes<String>(Net.getService().delMessage(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {}

            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post(new MessageBean());
            }
        };
    }

    public void delallMessage(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());

        new SubscriberRes<String>(Net.getService().delallMessage(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {}

            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post(new MessageBean());
            }
        };
    }
    @Override
    public void getList(int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());

        new SubscriberRes<ArrayList<MessageBean>>(Net.getService().getMessage(HttpUtils.getJson(map))){
            @Override
            public void completeDialog() {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayList<MessageBean> data) {
                // Hidden here as well as in completeDialog, so the progress is cleared whichever
                // callback SubscriberRes calls.
                view.hideProgress();
                // The second value is fixed at 1, whereas the order lists pass the server's page
                // size.
                view.addNews(data, 1);
            }
        };
    }

    public void readallMessage(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());

        new SubscriberRes<String>(Net.getService().readallMessage(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post(new MessageBean());
            }
        };
    }
}
