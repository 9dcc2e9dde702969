/*
 * Builds a refund application from order_id, money, type and title read from the launching Intent.
 * It loads the refund reasons for that type and lets the user pick a reason, write a note and
 * attach photos. Photos live in selectList, ending in a placeholder entry with path "jia" that
 * acts as the add tile. Each gallery pick starts a chain in which verification and uploadFile call
 * each other to upload new photos one at a time, collecting the returned file values in imglist.
 * Submit passes the reason, note and imglist to the presenter, through payback for type 1 and
 * goodsback otherwise.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.AddPicAdapterTwo;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.beans.ReasonBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.TuiApplyPresenter;
import com.telrenix.rxw.utils.GlideEngine;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.telrenix.rxw.widget.dialog.SelectReasonPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class TuiApplyActivity extends ToolBarActivity<TuiApplyPresenter> implements StateView {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycleViewPic;
    public AddPicAdapterTwo addPicAdapter;
    public int order_id;
    public String money;
    /**
     * Holds the server file values in upload order, so index i lines up with photo i in
     * selectList; the delete handler relies on this to drop both together.
     */
    public ArrayList<String> imglist;
    public ArrayList<ReasonBean> reasonBeans;

    public int type;//1 退款  2 退货退款
    /**
     * Stays null until a reason is confirmed in the popup, and submit refuses to send without it.
     */
    public ReasonBean myReason;



    @Override
    public TuiApplyPresenter createPresenter() {
        return new TuiApplyPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        order_id = getIntent().getIntExtra("order_id", 0);
        money = getIntent().getStringExtra("money");
        // A missing type defaults to 1, which selects payback on submit.
        type = getIntent().getIntExtra("type", 1);
        tvMoney.setText("￥" + money);
        imglist = new ArrayList<>();
        // Reasons load in the background, and the reason row does nothing until they arrive.
        reasonlist();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText("您还可以输入" + (150 - s.length()) + "字");
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        addPicAdapter = new AddPicAdapterTwo();
        addPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Removes the photo from selectList and rebuilds the grid from it. The
                        // matching uploaded value goes too, if that photo had already been
                        // uploaded.
                        selectList.remove(position);
                        addPicAdapter.getData().clear();
                        addPicAdapter.addData(selectList);
                        addPicAdapter.notifyDataSetChanged();
                        if (imglist.size() > position) {
                            imglist.remove(position);
                        }
                        break;
                    case R.id.iv_img:
                        // Every entry before the last is a photo and opens the preview; the last
                        // one is the add tile and opens the gallery.
                        if (position < selectList.size() - 1) {
                            PictureSelector.create(TuiApplyActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                        } else {
                            // The limit is 10 minus the tiles shown, placeholder included. With 3
                            // photos (4 tiles), up to 6 more can be picked, for 9 in all.
                            setPicture(10 - addPicAdapter.getData().size());
                        }

                }
            }
        });
        recycleViewPic.setLayoutManager(gridLayoutManager);
        recycleViewPic.setAdapter(addPicAdapter);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("jia");
        // The placeholder must stay last, because the tap handler, onActivityResult and
        // verification all treat the final entry as not a photo.
        selectList.add(localMedia);
        addPicAdapter.addData(selectList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 188) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (this.selectList != null && picked != null) {
                // Drops the placeholder, appends the picks and re-adds the placeholder so it stays
                // last.
                this.selectList.remove(this.selectList.size() - 1);
                this.selectList.addAll(picked);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("jia");
                this.selectList.add(localMedia);
                addPicAdapter.getData().clear();
                // Ten or more entries means nine photos, so only the first nine are shown and the
                // add tile is hidden. For example, 3 photos plus 6 picked plus the placeholder
                // make 10 entries, shown as 9 photos.
                if (this.selectList.size() < 10) {
                    addPicAdapter.addData(this.selectList);
                } else {
                    ArrayList<LocalMedia> shown = new ArrayList<>();
                    for (int i = 0; i < 9; i++) {
                        shown.add(this.selectList.get(i));
                    }
                    addPicAdapter.addData(shown);
                }
                // Starts the one-by-one upload chain that verification drives, at the first photo
                // not uploaded yet.
                showDialog();
                count = imglist.size();
                verification();
            }
        }
    }

    /**
     * size caps how many images can be picked this time. Results come back to onActivityResult
     * with request code 188, and cropping and compression are off.
     */
    public void setPicture(int size) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(false)
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .withAspectRatio(1, 1)
                .isDragFrame(true) // 是否可拖动裁剪框(固定)
                .forResult(188);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shenqingtuikuan;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }


    public void reasonlist() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("types", type);//1 退款  2 退货退款
        new SubscriberRes<ArrayList<ReasonBean>>(Net.getService().reasonlist(HttpUtils.getJson(params))) {
            @Override
            public void onSuccess(ArrayList<ReasonBean> reasons) {
                reasonBeans = reasons;
            }

            @Override
            public void completeDialog() {
            }
        };
    }


    @OnClick({R.id.ll_reason, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reason:
                if (reasonBeans != null) {
                    new XPopup.Builder(getContext())
                            .asCustom(new SelectReasonPop(getContext(), reasonBeans, new SelectReasonPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(ReasonBean bean) {
                                    myReason = bean;
                                    tvReason.setText(bean.content);
                                }
                            })).show();
                }
                break;
            case R.id.tv_submit:
                // The note may be empty; only a missing reason blocks submit. imglist is sent as
                // it stands, so photos whose upload has not finished are left out.
                String content = etContent.getText().toString();
                if (myReason == null) {
                    ToolsUtils.toast(getContext(), "请选择退款原因");
                } else if (type == 1) {
                    presenter.payback(order_id, myReason.reason_id, content, imglist);
                } else {
                    presenter.goodsback(order_id, myReason.reason_id, content, imglist);
                }
                break;
        }
    }

    @Override
    public void success() {

    }

    /**
     * Index into selectList of the next photo to upload. verification moves it forward and resets
     * it to 0 when the chain ends.
     */
    public int count;


    /**
     * While count is below the last index, uploads the entry at count, which skips the
     * placeholder, and passes count+1 to showNumber. Example: with 2 uploaded and 3 new picked
     * there are 6 entries, so it uploads indices 2, 3 and 4. At count 5 it passes 0, resets count
     * and closes the dialog.
     */
    @Override
    public void verification() {
        if (count < selectList.size() - 1) {
            showNumber(count + 1);
            uploadFile(selectList.get(count).getPath());
            count++;
        } else {
            showNumber(0);
            count = 0;
            dismissDialog();
        }
    }


    /**
     * Sends the file as a multipart part whose name string carries the file name. On success the
     * returned file value is stored and verification moves on to the next photo. completeDialog
     * dismisses the progress dialog.
     */
    public void uploadFile(String path) {
        HashMap<String, RequestBody> maps = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(path));
        maps.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<FileBean>(Net.getService().upload(maps)) {
            @Override
            public void completeDialog() {
                dismissDialog();
            }

            @Override
            public void onSuccess(FileBean bean) {
                imglist.add(bean.file);
                verification();
            }
        };
    }

    /**
     * Picked photos in display order plus the trailing placeholder. It is initialised at
     * construction, so it exists before initAllMembersView adds the placeholder.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
}
