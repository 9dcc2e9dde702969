/*
 * Loads the return address for one order. getRefundAddress posts the user id and order id and
 * shows a small loading dialog while waiting. It then passes the returned TuiBean to the view's
 * model method.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.TuiBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class TuiXXPresenter extends BasePresenter<EntityView<TuiBean>> {

    //获取退货地址信息
    public void getRefundAddress(int orderId) {
        Map map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", orderId);
        view.smallDialogLoading();
        new SubscriberRes<TuiBean>(Net.getService().getRefundAddress(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {
                // The dialog is dismissed in both callbacks, so it closes whichever one
                // SubscriberRes invokes.
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(TuiBean bean) {
                view.dismissSmallDialogLoading();
                view.model(bean);
            }
        };
    }
}
