/*
 * Loads the details of one house for the current user inside the small loading dialog and passes
 * the DetailsBean to view.model.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;

public class DetailsPresenter extends BasePresenter<EntityView<DetailsBean>> {

    public void tabasic(int house_id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("house_id", house_id);
        // completeDialog dismisses this dialog; the success branch only calls view.model.
        view.smallDialogLoading();
        new SubscriberRes<DetailsBean>(Net.getService().tabasic(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(DetailsBean bean) {
                view.model(bean);
            }
        };
    }
}
