/*
 * Loads and edits the current user's profile, including the avatar. brief fetches the user and
 * passes it to the view. profile sends only non-empty fields and calls brief on success, so the
 * view is refilled from the server. For an avatar change, config opens a square-crop picker under
 * request code 10086, then uploadFile sends the chosen path. The upload's returned file value goes
 * into profile as the only field.
 */
package com.telrenix.rxw.presenter;

import android.app.Activity;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class SelfInfoPresenter extends BasePresenter<EntityView<UserBean>> {
    public void brief(){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", UserUtil.getUid());
        new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(data))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean s) {
                view.model(s);
            }
        };
    }
    /**
     * Each field is added only when StringUtil.isEmpty rejects it. For example, profile(url, null,
     * null, null) sends just uid and avatar.
     */
    public void profile(String avatar,String nick,String sex,String birth){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        if (!StringUtil.isEmpty(avatar))data.put("avatar",avatar);
        if (!StringUtil.isEmpty(nick))data.put("nick",nick);
        if (!StringUtil.isEmpty(sex))data.put("sex",sex);
        if (!StringUtil.isEmpty(birth))data.put("birth",birth);
        new SubscriberRes<String>(Net.getService().profile(HttpUtils.getJson(data))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"修改成功");
                brief();
            }
        };
    }

    /**
     * The request code 10086 is fixed here, so the activity's result handling has to check that
     * value. Unlike the other pickers in these presenters, preview and compression are switched
     * on.
     */
    public void config(Activity activity){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .previewImage(true)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(50)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .withAspectRatio(1,1)
                .rotateEnabled(false)
                .forResult(10086);
    }
    public void uploadFile(String path) {
        HashMap<String, RequestBody> param = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(path));
        // the part name also carries the file name of the multipart upload
        param.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<FileBean>(Net.getService().upload(param)){
            @Override
            public void completeDialog() {
                // Dismissing the dialog here, and not in onSuccess, ties it to the completeDialog
                // path.
                view.dismissDialog();
            }

            @Override
            public void onSuccess(FileBean s) {
                // The nulls keep profile from sending nick, sex or birth, so only the avatar
                // changes.
                profile(s.file,null,null,null);
            }
        };
    }
}
