/*
 * Loads the detail of one goods item for the current user and passes it to an EntityView. detail
 * sends uid and goods_id and shows a small loading dialog. It dismisses that dialog in both
 * completeDialog and onSuccess before the bean reaches view.model.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.GoodsDegitalBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;

public class GoodsDegitalPresenter extends BasePresenter<EntityView<GoodsDegitalBean>>{

    public void detail(int goodsId){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("goods_id", goodsId);
        // Shown before the request object is created, so the dialog is up before any callback can
        // dismiss it.
        view.smallDialogLoading();
        new SubscriberRes<GoodsDegitalBean>(Net.getService().detail(HttpUtils.getJson(hashMap))){
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(GoodsDegitalBean data) {
                view.dismissSmallDialogLoading();
                view.model(data);
            }
        };
    }
}
