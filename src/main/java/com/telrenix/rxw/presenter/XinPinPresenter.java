/*
 * Fetches one page of new goods. getList sends the user id, page, page size and an is_new
 * condition to the same searchShop endpoint that ShopPresenter uses. It then appends the returned
 * goods to the view.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class XinPinPresenter extends ListPresenter<ArrayView<ShopBean>> {
    @Override
    public void getList(int page, int limit) {
        Map map = new HashMap();
        Map condition = new HashMap();
        condition.put("is_new", 1);
        map.put("uid", UserUtil.getUid());
        map.put("curpage", page);
        map.put("pagesize", limit);
        map.put("condition", condition);

        // Unlike ShopPresenter, this shows no loading dialog; both callbacks only hide the view's
        // progress indicator.
        new SubscriberRes<ArrayBean<ShopBean>>(Net.getService().searchShop(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayBean<ShopBean> bean) {
                view.hideProgress();

                view.addNews(bean.goods,bean.page.page_size);
            }
        };
    }
}
