/*
 * Searches goods by the name set through setName, sending it with the uid and paging values, and
 * passes the returned goods to the view.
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

public class SearchGoodsPresenter extends ListPresenter<ArrayView<ShopBean>> {
    private String name ;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void getList(int curpage,int pagesize){
        HashMap<String ,Object> hashMap=new HashMap<>();
        hashMap.put("name",name);
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("curpage",curpage);
        hashMap.put("pagesize",pagesize);
        new SubscriberRes<ArrayBean<ShopBean>>(Net.getService().searchShop(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(ArrayBean<ShopBean> s) {
                view.hideProgress();
                // The second addNews argument is the page_size reported in the response, not the
                // pagesize requested.
                view.addNews(s.goods,s.page.page_size);
            }

            @Override
            public void completeDialog() {
                // Hiding progress here as well keeps the indicator from staying up on the
                // completeDialog path.
                view.hideProgress();
            }
        };

    }

}
