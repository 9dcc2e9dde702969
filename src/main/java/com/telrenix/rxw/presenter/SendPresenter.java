/*
 * Edits a landlord's house listing through separate requests. basic, tag and bed each send the mid
 * and the house_id from UserUtil.getLandlord with one payload, and show a toast on success.
 * tabasic fetches the listing details and gives them to the view. config opens a multi-image
 * picker. Every request method reads the landlord record from UserUtil, so it must be stored
 * before any of them runs.
 */
package com.telrenix.rxw.presenter;

import android.app.Activity;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.BedBean;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.HashMap;

public class SendPresenter extends BasePresenter<EntityView<DetailsBean>> {
    public void basic(HashMap<String, Object> data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mid",UserUtil.getMid());
        map.put("house_id",UserUtil.getLandlord().house_id);
        // The caller's map is nested whole under "data", not merged, so its keys sit one level
        // below mid and house_id.
        map.put("data",data);
        new SubscriberRes<String>(Net.getService().basic(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"上传成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void tag(String tags) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("mid",UserUtil.getMid());
        data.put("house_id",UserUtil.getLandlord().house_id);
        data.put("tags",tags);
        new SubscriberRes<String>(Net.getService().tag(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"上传成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    public void tabasic() {
        HashMap<String, Object> data = new HashMap<>();
        // This fetch sends only house_id, with no mid.
        data.put("house_id",UserUtil.getLandlord().house_id);
        new SubscriberRes<DetailsBean>(Net.getService().tabasic(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(DetailsBean s) {
               view.model(s);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void bed(ArrayList<BedBean> list){
        HashMap<String, Object> data = new HashMap<>();
        data.put("mid",UserUtil.getMid());
        data.put("house_id",UserUtil.getLandlord().house_id);
        // The BedBean list is stored as one value under "beds".
        data.put("beds",list);
        new SubscriberRes<String>(Net.getService().bed(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"上传成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Allows from 1 to maxSelectNum images, with camera, cropping at 50:29 and rotation enabled.
     * mRequestCode identifies this pick in the activity's result.
     */
    public void config(Activity activity,int mRequestCode,int maxSelectNum){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .maxSelectNum(maxSelectNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .withAspectRatio(50,29)
                .rotateEnabled(true)
                .forResult(mRequestCode);
    }

}
