package com.telrenix.rxw.view;

import com.telrenix.rxw.base.BaseView;

/**
 * 只关心操作结果的界面
 */
public interface StateView extends BaseView {
    //操作成功
    void success();

    //验证码已发送（部分界面用作上传下一张图片）
    void verification();
}
