/*
 * Fetches one of three lists for the current user, chosen by the type field, and adds or removes a
 * house through addordel. getList sends the uid, plus into_at and out_at when StringUtil.isEmpty
 * says they are not empty. It then calls collect for type 1, looks for type 2 or lives for type 3.
 * Each branch hides the progress indicator on either outcome and passes the whole list to the
 * view. The setters must run before getList, because getList reads only these fields.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.CollectBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CollectPresenter extends ListPresenter<ArrayView<CollectBean>> {

    /**
     * Selects the endpoint in getList; 0 or any value other than 1, 2 or 3 sends no request and
     * never hides the progress.
     */
    private int type;
    /**
     * Optional date filters; a value that StringUtil.isEmpty reports as empty is left out of the
     * request.
     */
    private String into_at;
    private String out_at;

    /**
     * The type parameter here is separate from the type field and only goes to addordel.
     */
    public void addordel(int house_id, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("house_id", house_id);
        param.put("type", type);
        new SubscriberRes<String>(Net.getService().addordel(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                // The server reply is ignored. An empty CollectBean is passed to EventBus.getDefault().post.
                EventBus.getDefault().post(new CollectBean());
            }
        };
    }

    @Override
    public void getList(int status, int page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        if (!StringUtil.isEmpty(into_at)) {
            param.put("into_at", into_at);
        }
        if (!StringUtil.isEmpty(out_at)) {
            param.put("out_at", out_at);
        }
        // For example, after setType(2) with into_at set and out_at empty, the payload holds uid
        // and into_at and goes to looks.
        if (type == 1) {
            new SubscriberRes<ArrayList<CollectBean>>(Net.getService().collect(HttpUtils.getJson(param))) {
                @Override
                public void completeDialog() {
                    view.hideProgress();
                }

                @Override
                public void onSuccess(ArrayList<CollectBean> bean) {
                    view.hideProgress();
                    view.addNews(bean, 1);
                }
            };
        } else if (type == 2) {
            new SubscriberRes<ArrayList<CollectBean>>(Net.getService().looks(HttpUtils.getJson(param))) {
                @Override
                public void completeDialog() {
                    view.hideProgress();
                }

                @Override
                public void onSuccess(ArrayList<CollectBean> bean) {
                    view.hideProgress();
                    view.addNews(bean, 1);
                }
            };
        } else if (type == 3) {
            new SubscriberRes<ArrayList<CollectBean>>(Net.getService().lives(HttpUtils.getJson(param))) {
                @Override
                public void completeDialog() {
                    view.hideProgress();
                }

                @Override
                public void onSuccess(ArrayList<CollectBean> bean) {
                    view.hideProgress();
                    view.addNews(bean, 1);
                }
            };
        }
    }

    public void setInto_at(String into_at) {
        this.into_at = into_at;
    }

    public void setOut_at(String out_at) {
        this.out_at = out_at;
    }

    public void setType(int type) {
        this.type = type;
    }
}
