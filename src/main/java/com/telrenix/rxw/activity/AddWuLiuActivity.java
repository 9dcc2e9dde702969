/*
 * Form for entering return-shipping details for an order: courier company, tracking number, phone,
 * an optional note and a photo of the waybill. order_id and an optional TuiBean come from the
 * intent, and the TuiBean supplies the item name and cover shown at the top. The photo goes
 * through several steps. The iv_open tap asks for camera and storage permission and, if granted,
 * hands the activity to presenter.config. A picker result arriving in onActivityResult is then
 * uploaded, and the server's file reference lands in post_img. The delete and submit taps both
 * work on post_img: delete resets it, and submit requires it before calling presenter.backinfo.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.beans.TuiBean;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.AddWuLiuPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.PermissionListener;
import com.xiaosu.lib.permission.PermissionHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AddWuLiuActivity extends ToolBarActivity<AddWuLiuPresenter> implements StateView {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    /**
     * Defaults to 0 when the intent has no "order_id"; the value is passed to backinfo without any
     * check.
     */
    public int order_id;
    public TuiBean tuiBean;

    @Override
    protected String provideTitle() {
        return "填写物流信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuiwuliu;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Starts null, is set by a successful upload, and is reset to an empty string by the delete
     * button. Submit reads it to decide whether a waybill photo exists.
     */
    public String post_img;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        order_id = getIntent().getIntExtra("order_id", 0);
        tuiBean = (TuiBean) getIntent().getSerializableExtra("tuiBean");
        // Without a TuiBean the item name and cover are left as the layout defines them.
        if (tuiBean != null) {
            TextUtil.setText(tvName, tuiBean.goods_name);
            TextUtil.getImagePath(getContext(), tuiBean.cover, ivImage, 6);
        }
    }

    @Override
    public void success() {

    }

    @Override
    public AddWuLiuPresenter createPresenter() {
        return new AddWuLiuPresenter();
    }

    @Override
    public void verification() {

    }

    @OnClick({R.id.iv_open, R.id.iv_del, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                PermissionHelper.PermissionBuilder permissionRequest = PermissionHelper.with(getContext());
                permissionRequest.permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
                permissionRequest.showRationale(true);
                // Nothing happens on denial, so the user can tap again to retry. On grant the work
                // passes to the presenter.
                permissionRequest.listener(new PermissionListener() {
                    @Override
                    public void onGrant() {
                        presenter.config(AddWuLiuActivity.this);
                    }

                    @Override
                    public void onDenied(String per, boolean never_ask) {
                    }
                });
                permissionRequest.build().request();
                break;
            case R.id.iv_del:
                // Restores the placeholder image, hides the delete button and clears post_img, so
                // the next submit again asks for a waybill photo.
                iv_open.setImageResource(R.mipmap.wode_shangchuanpingzheng);
                iv_del.setVisibility(View.GONE);
                post_img = "";
                break;
            case R.id.tv_submit:
                // Only the note is optional. The four checks run in order and stop at the first
                // missing value, with one toast each.
                String company = etCompany.getText().toString();
                String code = etCode.getText().toString();
                String tel = etTel.getText().toString();
                String content = etContent.getText().toString();
                if (StringUtil.isEmpty(company)) {
                    ToolsUtils.toast(getContext(), "请输入快递公司");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.toast(getContext(), "请输入快递单号");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入联系电话");
                    return;
                }
                // The photo is checked last, so missing text fields are reported before a missing
                // upload.
                if (StringUtil.isEmpty(post_img)) {
                    ToolsUtils.toast(getContext(), "请上传快递单");
                    return;
                }
                presenter.backinfo(order_id, company, code, tel, content, post_img);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as a cancelled pick, ends here without an upload.
        if (data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Only the first selected item is uploaded. Its path goes to uploadFile, which replaces
        // any earlier post_img when it succeeds.
        uploadFile(selectList.get(0).getPath());
    }

    /**
     * Uploads one image and, on success, records the server's reference and shows it in place of
     * the placeholder.
     */
    public void uploadFile(String path) {
        HashMap map = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(path));
        // The key carries the filename along with the part name. For a file named a.jpg the key
        // becomes file"; filename="a.jpg, which, placed inside a name="..." header, ends the name
        // and adds a filename attribute.
        map.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        // The instance is not stored; its callbacks are the only place the upload result is used.
        new SubscriberRes<FileBean>(Net.getService().upload(map)) {
            @Override
            public void onSuccess(FileBean data) {
                // The server-side reference, not the local path, is what submit later sends to
                // backinfo.
                post_img = data.file;
                TextUtil.getImagePath(getContext(), post_img, iv_open, 2);
                iv_del.setVisibility(View.VISIBLE);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
