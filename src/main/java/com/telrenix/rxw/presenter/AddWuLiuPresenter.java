/*
 * Holds two independent actions. backinfo posts an order id, its post_* fields and a tel to the
 * backinfo endpoint inside the small loading dialog, and finishes the activity on success. config
 * opens PictureSelector's image gallery for a single pick, with the camera allowed, and returns
 * the chosen image to the given activity.
 */
package com.telrenix.rxw.presenter;

import android.app.Activity;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.HashMap;

public class AddWuLiuPresenter extends BasePresenter<StateView> {

    /**
     * post_img is sent exactly as the caller passes it, so any image upload or conversion has to
     * happen before this call.
     */
    public void backinfo(int order_id, String post_comp, String post_no, String tel, String post_explains, String post_img) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("order_id", order_id);
        param.put("post_comp", post_comp);
        param.put("post_no", post_no);
        param.put("tel", tel);
        param.put("post_explains", post_explains);
        param.put("post_img", post_img);
        // Either hook dismisses this dialog, so it cannot stay open whichever way the call ends.
        view.smallDialogLoading();
        new SubscriberRes<String>(Net.getService().backinfo(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(String bean) {
                view.dismissSmallDialogLoading();
                view.finishActivity();
            }
        };
    }

    public void config(Activity activity) {
        // The selection comes back to the given activity's onActivityResult under request code
        // 10086, so that handler must check for the same number.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .previewImage(true)
                .selectionMode(PictureConfig.SINGLE)//单选
                .isCamera(true)
                .synOrAsy(false)
                .rotateEnabled(false)
                .forResult(10086);
    }
}
