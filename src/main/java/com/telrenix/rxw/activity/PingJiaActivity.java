/*
 * Review screen for an order. It lists the ordered goods passed in the intent, takes a text review
 * and a ScaleRatingBar score, and collects up to nine photos. selectList holds the picked photos
 * plus one trailing placeholder entry with path "jia", and the grid adapter is filled from it.
 * Each return from the picker starts a chain: verification uploads one photo, and the upload's
 * onSuccess stores the returned file in imglist and calls verification again, until every photo
 * before the placeholder is sent. Submitting passes the order id, text, rating and imglist to
 * presenter.addcomment.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.AddPicAdapterTwo;
import com.telrenix.rxw.adapter.GoodsAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.beans.ShopOrderBean;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.PingJiaPresenter;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PingJiaActivity extends ToolBarActivity<PingJiaPresenter> implements StateView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.scale_rating_ganjing)
    ScaleRatingBar scaleRatingGanjing;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycleViewPic;
    /**
     * Goods from the "ords" extra, shown in recycleView.
     */
    public ArrayList<ShopOrderBean> arrayList;
    public int order_id;
    public int buy_num;
    /**
     * File values returned by successful uploads, in selectList order; sent with the review.
     */
    public ArrayList<String> imglist;
    public AddPicAdapterTwo addPicAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pingjia;
    }

    @Override
    protected String provideTitle() {
        return "商品评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PingJiaPresenter createPresenter() {
        return new PingJiaPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // order_id and buy_num fall back to 0 when the extras are absent.
        arrayList = (ArrayList<ShopOrderBean>) getIntent().getSerializableExtra("ords");
        order_id = getIntent().getIntExtra("orderid", 0);
        buy_num=getIntent().getIntExtra("buy_num",0);
        tvNum.setText("共"+buy_num+"件商品");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        GoodsAdapter adapter = new GoodsAdapter();
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        adapter.addData(arrayList);
        imglist = new ArrayList<>();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the character count of the review text, for example "12" after twelve
                // characters.
                TextUtil.setText(tvTextNum, s.toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        GridLayoutManager picManager = new GridLayoutManager(getContext(), 3);
        addPicAdapter = new AddPicAdapterTwo();
        addPicAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Rebuilding the adapter from selectList after the removal keeps the grid
                        // and the list aligned, with the placeholder still last.
                        selectList.remove(position);
                        addPicAdapter.getData().clear();
                        addPicAdapter.addData(selectList);
                        addPicAdapter.notifyDataSetChanged();
                        // imglist can be shorter than selectList while uploads are pending, so an
                        // entry is removed only if that index already exists.
                        if (imglist.size() > position) {
                            imglist.remove(position);
                        }
                        break;
                    case R.id.iv_img:
                        // Every position except the last is a real photo to preview; the last is
                        // the placeholder and opens the picker.
                        if (position < selectList.size() - 1) {
                            PictureSelector.create(PingJiaActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        } else {
                            // Limit is 10 minus the shown items: 4 photos plus the placeholder
                            // leave 5 more, for 9 in total.
                            setPicture(10 - addPicAdapter.getData().size());
                        }
                        break;
                }
            }
        });
        recycleViewPic.setLayoutManager(picManager);
        recycleViewPic.setAdapter(addPicAdapter);
        //添加加号
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("jia");
        // The placeholder must stay the last element, because the upload loop and the preview
        // check both skip it by using size - 1.
        selectList.add(localMedia);
        addPicAdapter.addData(selectList);
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            switch (requestCode) {
                // 188 matches the forResult code in setPicture.
                case 188:
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    if (this.selectList != null && picked != null) {
                        // Takes the placeholder off, appends the new photos, then puts it back at
                        // the end.
                        this.selectList.remove(this.selectList.size() - 1);
                        this.selectList.addAll(picked);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("jia");
                        this.selectList.add(localMedia);
                        addPicAdapter.getData().clear();
                        // At ten entries or more (nine photos plus the placeholder) only the first
                        // nine are shown, which hides the placeholder so no more can be added.
                        if (this.selectList.size() < 10) {
                            addPicAdapter.addData(this.selectList);
                        } else {
                            ArrayList<LocalMedia> localMedias = new ArrayList<>();
                            for (int i = 0; i < 9; i++) {
                                localMedias.add(this.selectList.get(i));
                            }
                            addPicAdapter.addData(localMedias);
                        }
                        showDialog();
                        // Starts the sequential upload chain under the dialog, at the first photo
                        // not uploaded yet.
                        count = imglist.size();
                        verification();
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String content = etContent.getText().toString();
        if (StringUtil.isEmpty(content)) {
            ToolsUtils.toast(getContext(), "请输入评价内容");
        } else {
            // imglist holds only finished uploads, so photos still uploading are not sent.
            presenter.addcomment(order_id, content, scaleRatingGanjing.getRating(), imglist);
        }
    }

    /**
     * num caps how many photos the picker returns in one pass; the result comes back to
     * onActivityResult under code 188.
     */
    public void setPicture(int num) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(false)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .forResult(188);
    }

    /**
     * Index in selectList of the next photo to upload.
     */
    private int count = 0;

    @Override
    public void verification() {
        // size - 1 skips the placeholder. Example: with 2 in imglist and five photos plus the
        // placeholder, count runs 2, 3, 4 showing 3, 4, 5, and at 5 the chain ends.
        if (count < selectList.size() - 1) {
            showNumber(count + 1);
            String path = selectList.get(count).getPath();
            uploadFile(path);
            // count moves on once the upload is started; onSuccess re-enters here for the next
            // index.
            count++;
        } else {
            // Resets the shown number and count, then closes the dialog opened in
            // onActivityResult.
            showNumber(0);
            count = 0;
            dismissDialog();
        }
    }

    public void uploadFile(String filePath) {
        HashMap param = new HashMap<>();
        String smallPath = ToolsUtils.getFilePath(filePath);
        // 上传文件
        File file = new File(smallPath);
        // The key holds the part name followed by a filename attribute carrying the file's own
        // name.
        param.put("file" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<FileBean>(Net.getService().upload(param)) {
            @Override
            public void completeDialog() {
                // The completion callback hides the dialog; the chain resumes only from onSuccess.
                dismissDialog();
            }

            @Override
            public void onSuccess(FileBean bean) {
                imglist.add(bean.file);
                verification();
            }
        };
    }

    @Override
    public void success() {
    }
}
