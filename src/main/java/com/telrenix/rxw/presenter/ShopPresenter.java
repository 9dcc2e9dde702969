/*
 * Fetches one page of recommended goods for a list view. getList builds a request with the user
 * id, page number, page size and a nested condition map, and shows a small loading dialog. It then
 * passes the server's goods and reported page size to the view.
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

public class ShopPresenter extends ListPresenter<ArrayView<ShopBean>> {
    @Override
    public void getList(int page, int limit) {
        HashMap map = new HashMap();
        HashMap condition = new HashMap();
        // The nested condition map is sent inside the request JSON under the condition key.
        condition.put("is_rec", 1);
        map.put("uid", UserUtil.getUid());
        map.put("curpage", page);
        map.put("pagesize", limit);
        map.put("condition", condition);
        // Both callbacks below close the dialog opened here, so it is dismissed on completion and
        // on success alike.
        view.smallDialogLoading();
        new SubscriberRes<ArrayBean<ShopBean>>(Net.getService().searchShop(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayBean<ShopBean> bean) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // The second argument is the page size the server reports, not the requested
                // limit.
                view.addNews(bean.goods, bean.page.page_size);
            }
        };
    }
}
