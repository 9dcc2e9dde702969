/*
 * Supports identity verification. authentic sends the user's name, ID number and two image values
 * for the card's sides, and on success shows a toast and finishes the view's activity. config
 * opens an image picker whose result comes back to the given activity under the caller's request
 * code.
 */
package com.telrenix.rxw.presenter;

import android.app.Activity;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.HashMap;

public class RenZhengPresenter extends BasePresenter<StateView> {

    public void authentic(String name,String idcard,String front,String back){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("name",name);
        // The ID number goes under the key "card", and front and back are sent unchanged as
        // card_front and card_back.
        data.put("card",idcard);
        data.put("card_front",front);
        data.put("card_back",back);
        new SubscriberRes<String>(Net.getService().authentic(HttpUtils.getJson(data))){
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"上传成功，请耐心等待审核");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Picks one image, from the gallery or the camera, with cropping at 5:3, no preview and no
     * rotation. A distinct mRequestCode per call, such as one for the front and one for the back,
     * lets the activity's result handler tell the picks apart.
     */
    public void config(Activity activity,int mRequestCode){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .compress(false)
                .cropCompressQuality(50)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .withAspectRatio(5,3)
                .rotateEnabled(false)
                .forResult(mRequestCode);
    }
}
