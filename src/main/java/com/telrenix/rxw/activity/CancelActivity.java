/*
 * Order-cancellation screen: the user picks a reason from a spinner, types a remark, can edit the
 * contact phone and attaches images. selectList holds the picked images plus a trailing
 * placeholder entry with path "jia", shown as the add tile, and onActivityResult and the delete
 * handler rebuild the adapter's data from it. On confirm with images, verification and uploadFile
 * call each other, uploading one image per request and collecting the returned file values in
 * imglist, then presenter.cancelOrder submits. Without images it submits at once with a null list,
 * and success closes the screen.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.AddPicAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.CancelPresenter;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.telrenix.rxw.widget.dialog.InputTelPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CancelActivity extends ToolBarActivity<CancelPresenter> implements StateView {
    public AddPicAdapter addPicAdapter;
    @BindView(R.id.et_yuanyin)  EditText etYuanyin;
    /**
     * Holds the file values returned by uploads in selectList order, so index i matches selectList
     * entry i for as long as it has that many entries.
     */
    public ArrayList<String> imglist;
    @BindView(R.id.spinner)  MaterialSpinner mMaterialSpinner;
    /**
     * Taken from the intent extra "id", and 0 when the extra is absent.
     */
    public int order_id;
    @BindView(R.id.recycle_view)  RecyclerView recycleView;
    @BindView(R.id.tv_tel)  TextView tvTel;
    @BindView(R.id.tv_yuanyin)  TextView tvYuanyin;
    /**
     * Its last entry is always the placeholder, so a size of 1 means no image has been picked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Index in selectList of the next image to upload. verification advances it and resets it to 0
     * after submitting.
     */
    private int count = 0;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_cancel;
    }

    @Override
    protected String provideTitle() {
        return "取消订单";
    }

    @OnClick({R.id.tv_change, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_change) {
            if (id == R.id.tv_sure) {
                String remark = this.etYuanyin.getText().toString();
                String reason = this.mMaterialSpinner.getSelectedItem().toString();
                String tel = this.tvTel.getText().toString();
                // A size above 1 means at least one real image sits before the placeholder. For
                // example, with 3 images picked and 2 uploaded by an earlier try, count starts at
                // 2 and only the third is uploaded.
                if (this.selectList.size() > 1) {
                    showDialog();
                    // Images uploaded by an earlier try are kept in imglist and not sent again.
                    this.count = this.imglist.size();
                    verification();
                    return;
                }
                // No images were picked, so the image list is sent as null.
                this.presenter.cancelOrder(this.order_id, reason, remark, tel, null);
            }
        } else {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            // The popup opens prefilled with the current number, and its confirm callback writes
            // the new number back into tvTel, which is read on submit.
            BasePopupView inputTelPop = new InputTelPop(getContext(), this.tvTel.getText().toString(), new InputTelPop.OnConfirmListener() {
                @Override
                public void onClickfirm(String tel) {
                    TextUtil.setText(CancelActivity.this.tvTel, tel);
                }
            });
            builder.asCustom(inputTelPop);
            inputTelPop.show();
        }
    }

    @Override
    public CancelPresenter createPresenter() {
        return new CancelPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 0 when the caller passed no "id" extra.
        this.order_id = getIntent().getIntExtra("id", 0);
        TextUtil.setText(this.tvTel, UserUtil.getTel());
        this.imglist = new ArrayList<>();
        this.mMaterialSpinner.setItems(ResUtils.getStringArray(R.array.sort_mode_entry));
        // The selection is set explicitly, because getSelectedItem on submit supplies the
        // cancellation reason.
        this.mMaterialSpinner.setOnItemSelectedListener((spinner, position, rowId, item) -> this.mMaterialSpinner.setSelectedItem(item));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.addPicAdapter = new AddPicAdapter();
        this.addPicAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                int id = view.getId();
                if (id != R.id.iv_del) {
                    if (id == R.id.iv_img) {
                        // Positions before the last one are real images and open a preview, while
                        // the last position is the add tile.
                        if (position < CancelActivity.this.selectList.size() - 1) {
                            PictureSelector.create(CancelActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, CancelActivity.this.selectList);
                        } else {
                            // the last item is the "add" placeholder
                            // Caps the next pick so the total stays at 9 images or fewer. With 3
                            // images plus the placeholder, 10 - 4 = 6 more can be picked.
                            CancelActivity.this.setPicture(10 - CancelActivity.this.addPicAdapter.getData().size());
                        }
                    }
                } else {
                    // Removing from selectList and then refilling the adapter from it keeps the
                    // placeholder last.
                    CancelActivity.this.selectList.remove(position);
                    CancelActivity.this.addPicAdapter.getData().clear();
                    CancelActivity.this.addPicAdapter.addData(CancelActivity.this.selectList);
                    CancelActivity.this.addPicAdapter.notifyDataSetChanged();
                    // imglist only has entries for images already uploaded. With 2 uploaded,
                    // deleting the third image leaves imglist as it is.
                    if (CancelActivity.this.imglist.size() > position) {
                        CancelActivity.this.imglist.remove(position);
                    }
                }
            }
        });
        this.recycleView.setLayoutManager(gridLayoutManager);
        this.recycleView.setAdapter(this.addPicAdapter);
        // Seeds the placeholder so the grid starts with only the add tile.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("jia");
        this.selectList.add(localMedia);
        this.addPicAdapter.addData(this.selectList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 188 is the request code passed to forResult in setPicture, and a null intent means
        // nothing was returned.
        if (intent != null && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
            List<LocalMedia> current = this.selectList;
            if (current != null && result != null) {
                // move the "add" placeholder behind the newly picked images
                current.remove(current.size() - 1);
                this.selectList.addAll(result);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("jia");
                this.selectList.add(localMedia);
                this.addPicAdapter.getData().clear();
                // Below 10 entries means at most 9 images plus the placeholder, and all of them
                // are shown. With 9 images plus the placeholder (10), only the first 9 are shown,
                // so the add tile disappears, while selectList keeps all entries.
                if (this.selectList.size() < 10) {
                    this.addPicAdapter.addData(this.selectList);
                    return;
                }
                List shown = new ArrayList<>();
                for (int index = 0; index < 9; index++) {
                    shown.add(this.selectList.get(index));
                }
                this.addPicAdapter.addData(shown);
            }
        }
    }

    public void setPicture(int maxCount) {
        // Opens a multi-select image gallery capped at maxCount, with camera, compression and no
        // cropping. The result comes back to onActivityResult under code 188.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount).loadImageEngine(GlideEngine.createGlideEngine()).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).previewImage(true).isCamera(true).isZoomAnim(true).setOutputCameraPath("/CustomPath").enableCrop(false).compress(true).freeStyleCropEnabled(true).withAspectRatio(1, 1).isDragFrame(true).forResult(188);
    }

    @Override
    public void success() {
        // StateView callback; it closes the screen.
        finishActivity();
    }

    public void uploadFile(String path) {
        HashMap hashMap = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(path));
        // The map key places the file name after the part name in the multipart part header.
        hashMap.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<FileBean>(Net.getService().upload(hashMap)) {
            @Override
            public void onSuccess(FileBean fileBean) {
                // Recording the result and calling verification again continues the chain with the
                // next image. What is already in imglist stays there for a later retry.
                CancelActivity.this.imglist.add(fileBean.file);
                CancelActivity.this.verification();
            }

            @Override
            public void completeDialog() {
                CancelActivity.this.dismissDialog();
            }
        };
    }

    // uploads the picked images one by one, then submits the cancellation
    @Override
    public void verification() {
        // The bound of size - 1 leaves out the placeholder. For 2 images the size is 3: count 0
        // uploads the first, count 1 uploads the second, and count 2 submits.
        if (this.count < this.selectList.size() - 1) {
            // The progress indicator gets the 1-based number of the image being uploaded, and 0
            // after the last.
            showNumber(this.count + 1);
            uploadFile(this.selectList.get(this.count).getPath());
            // count is advanced before the upload answers, so the onSuccess re-entry into
            // verification picks the next index.
            this.count++;
            return;
        }
        showNumber(0);
        // Reset; a later submit starts again at the first image not in imglist.
        this.count = 0;
        dismissDialog();
        String remark = this.etYuanyin.getText().toString();
        String reason = this.mMaterialSpinner.getSelectedItem().toString();
        String tel = this.tvTel.getText().toString();
        // imglist now holds the values of every uploaded image in order.
        this.presenter.cancelOrder(this.order_id, reason, remark, tel, this.imglist);
    }
}
