/*
 * Shows and edits the user's profile: avatar, nickname, sex and birth date. Setup calls
 * presenter.brief, and model caches the user it receives through UserUtil and fills the views.
 * Each edit dialog calls presenter.profile with only its own field set and the other three
 * arguments null. For the avatar, the screen asks for camera and storage permission and calls
 * presenter.config once both are granted; onActivityResult then receives the picked image and
 * uploads it through presenter.uploadFile.
 */
package com.telrenix.rxw.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.presenter.SelfInfoPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.NickNamePop;
import com.telrenix.rxw.widget.dialog.SexPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelfInfoActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<UserBean> {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Path of the last picked avatar image, set just before the upload.
     */
    public String imgpath;

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_selfinfo;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requests the profile data that model displays.
        presenter.brief();
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_info);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_head, R.id.ll_name, R.id.ll_sex, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:// 更换头像
                // Both permissions must be granted before presenter.config runs; a denial does
                // nothing.
                com.xiaosu.lib.permission.PermissionHelper.PermissionBuilder permissionRequest = com.xiaosu.lib.permission.PermissionHelper.with(getContext());
                permissionRequest.permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionRequest.showRationale(true);
                permissionRequest.listener(new com.xiaosu.lib.permission.PermissionListener() {
                    @Override
                    public void onGrant() {
                        presenter.config(SelfInfoActivity.this);
                    }

                    @Override
                    public void onDenied(String permission, boolean isAuthorised) {

                    }
                });
                permissionRequest.build().request();
                break;
            case R.id.ll_name: // 修改昵称
                new XPopup.Builder(getContext())
                        .asCustom(new NickNamePop(getContext(), tvNickname.getText().toString(), new NickNamePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String data) {
                                presenter.profile(null, data, null, null);
                            }
                        })).show();
                break;
            case R.id.ll_sex: //修改性别
                new XPopup.Builder(getContext())
                        .asCustom(new SexPop(getContext(), tvSex.getText().toString(), new SexPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String data) {
                                presenter.profile(null,null, data, null);
                            }
                        })).show();
                break;
            case R.id.ll_date: //出生日期

                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The earliest selectable date is 70 years before today on the same month and day;
                // the latest and initial date is today, so a future birth date cannot be picked.
                startDate.set(startDate.get(Calendar.YEAR) - 70, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // TextUtil.getTime turns the chosen date into the string sent as the birth
                        // field.
                        presenter.profile(null,null, null, TextUtil.getTime(date));
                    }
                });

                // Shows only the year, month and day wheels and hides hour, minute and second.
                pvTime.setType(new boolean[]{true, true, true, false, false, false});
                pvTime.isCyclic(false);
                pvTime.setRangDate(startDate, endDate);
                pvTime.setDate(endDate);
                pvTime.setItemVisibleCount(5);
                pvTime.setLineSpacingMultiplier(2.0f);
                pvTime.isAlphaGradient(true);
                pvTime.build().show();
                break;
        }
    }

    @Override
    public void model(UserBean user) {
        // Caches the user first, then fills the three text views and loads the avatar into ivHead.
        UserUtil.putUser(user);
        TextUtil.setText(tvNickname, user.nick);
        TextUtil.setText(tvSex, user.sex);
        TextUtil.setText(tvDate, user.birth);
        TextUtil.getImagePath(getContext(), user.avatar, ivHead, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is nothing to read, so the method returns.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Only request code 10086 is handled; the cut path of the first selected item is
            // stored and uploaded.
            case 10086: //图片选取完毕的回调
                List<LocalMedia> medialist = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = medialist.get(0);
                this.imgpath = localMedia.getCutPath();
                presenter.uploadFile(this.imgpath);
                break;
        }
    }

}
