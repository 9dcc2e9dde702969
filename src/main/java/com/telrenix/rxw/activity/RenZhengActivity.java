/*
 * Collects a real name, an ID card number and photos of both sides of the card, then submits them
 * through the presenter. A tap on either photo slot asks for camera and storage permission. Once
 * granted, presenter.config receives request code 10001 for the front or 10002 for the back.
 * onActivityResult takes the first picked item's cropped path and passes it, with the same code,
 * to uploadFile. On a successful upload, uploadFile stores the returned file value in card_front
 * or card_back and shows the image. The confirm tap checks the inputs in a fixed order and calls
 * presenter.authentic only when every check passes.
 */
package com.telrenix.rxw.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.RenZhengPresenter;
import com.telrenix.rxw.utils.IdcardValidator;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.PermissionHelper;
import com.xiaosu.lib.permission.PermissionListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RenZhengActivity extends ToolBarActivity<RenZhengPresenter> implements StateView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    /**
     * These stay null until the matching upload succeeds, and the confirm tap refuses to submit
     * while either is empty.
     */
    public String card_front;
    public String card_back;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renzheng;
    }

    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RenZhengPresenter createPresenter() {
        return new RenZhengPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries no selection, so nothing is uploaded.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 10001:
                // Only the first selected item is used, and its cropped path is uploaded. The
                // request code is passed through so the result lands in the right slot.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                uploadFile(selectList.get(0).getCutPath(), requestCode);
                break;
            case 10002:
                List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                uploadFile(selectList2.get(0).getCutPath(), requestCode);
                break;
        }
    }

    /**
     * Both StateView callbacks are empty, so the presenter calling them has no visible effect
     * here.
     */
    @Override
    public void verification() {

    }

    @Override
    public void success() {

    }

    @OnClick({R.id.iv_zheng, R.id.iv_fan, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zheng:
                PermissionHelper.with(getContext())
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .showRationale(true)
                        .listener(new PermissionListener() {
                            // A denied permission does nothing, and the picker is not opened.
                            @Override
                            public void onDenied(String requestPermission, boolean isFinally) {
                            }

                            @Override
                            public void onGrant() {
                                presenter.config(RenZhengActivity.this, 10001);
                            }
                        })
                        .build()
                        .request();
                break;
            case R.id.iv_fan:
                PermissionHelper.with(getContext())
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .showRationale(true)
                        .listener(new PermissionListener() {
                            @Override
                            public void onDenied(String requestPermission, boolean isFinally) {
                            }

                            @Override
                            public void onGrant() {
                                presenter.config(RenZhengActivity.this, 10002);
                            }
                        })
                        .build()
                        .request();
                break;
            // Checks run in this order: name present, ID number present, ID number valid, front
            // photo uploaded, back photo uploaded. The first failure shows a toast and stops the
            // submission.
            case R.id.tv_sure:
                String name = etName.getText().toString();
                String idcard = etIdcard.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入真实姓名");
                    return;
                }
                if (StringUtil.isEmpty(idcard)) {
                    ToolsUtils.toast(getContext(), "请输入身份证号");
                    return;
                }
                // Runs only after the ID number is known to be non-empty.
                if (!new IdcardValidator().isValidatedAllIdcard(idcard)) {
                    ToolsUtils.toast(getContext(), "身份证号错误");
                    return;
                }
                if (StringUtil.isEmpty(card_front)) {
                    ToolsUtils.toast(getContext(), "上传身份证正面图片");
                    return;
                }
                if (StringUtil.isEmpty(card_back)) {
                    ToolsUtils.toast(getContext(), "上传身份证反面图片");
                    return;
                }
                presenter.authentic(name,idcard,card_front,card_back);
                break;
        }
    }

    /**
     * The map key adds a filename to the multipart part name. For a file a.jpg, the form part gets
     * name "file" and filename "a.jpg". code is captured by the subscriber so the result is stored
     * in the slot that was picked.
     */
    public void uploadFile(String path, int code) {
        Map<String, RequestBody> param = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(path));
        param.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<FileBean>(Net.getService()
                .upload(param)) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(FileBean fileBean) {
                // Codes other than 10001 and 10002 change nothing.
                if (code == 10001) {
                    card_front = fileBean.file;
                    TextUtil.getImagePath(RenZhengActivity.this.getContext(), card_front, ivZheng, 6);
                } else if (code == 10002) {
                    card_back = fileBean.file;
                    TextUtil.getImagePath(RenZhengActivity.this.getContext(), card_back, ivFan, 6);
                }
            }
        };
    }
}
