/*
 * Loads one page of reviews for a single goods id and hands them to the list view. Both outcomes
 * hide the progress indicator.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.PingJiaBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.HashMap;

public class AllCommentPresenter extends ListPresenter<ArrayView<PingJiaBean>> {
    /**
     * Stays 0 until setGoods_id is called, so it must be set before getList or the request goes
     * out with goods_id 0.
     */
    private int goods_id;

    @Override
    public void getList(int curpage, int pagesize) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("curpage", curpage);
        param.put("pagesize", pagesize);
        param.put("goods_id", goods_id);
        new SubscriberRes<ArrayBean<PingJiaBean>>(Net.getService().allcomment(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayBean<PingJiaBean> bean) {
                view.hideProgress();
                // The second argument is the page_size from the server's page info, not the
                // pagesize passed in; the reviews come from the pingjia list.
                view.addNews(bean.pingjia, bean.page.page_size);
            }
        };
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
}
