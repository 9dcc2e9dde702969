/*
 * Shows the installed app's version name, then asks the server for the latest release under this
 * app's own package name. It compares the server's version number with the installed versionCode
 * to show either the new version and its changelog, or an up-to-date message. No presenter is
 * used, and the check starts from initAllMembersView.
 */
package com.telrenix.rxw.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.ApkBean;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRest;

/**
 * 关于我们：显示当前版本，并检查更新（apps/latest/包名）
 */
public class AboutActivity extends ToolBarActivity {

    TextView tvVersion;
    TextView tvUpdate;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about;
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, because the update check calls the network service directly.
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvVersion = findViewById(R.id.tv_version);
        tvUpdate = findViewById(R.id.tv_update);
        PackageInfo info;
        try {
            // If the app's own package info cannot be read, the method returns early and skips the
            // update check.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Kept final so that the anonymous subscriber below can compare against it.
        final int versionCode = info.versionCode;
        tvVersion.setText(Const.APP_NAME + " v" + info.versionName);
        //检查更新
        new SubscriberRest(Net.getServices().getApkInfo(getPackageName())) {
            @Override
            public void onSuccess(ApkBean bean) {
                // Only a strictly greater server number counts as new: installed 12 with server 13
                // shows the new version, while 12 against 12 shows up to date. A null changelog
                // becomes an empty string so the word null is not printed.
                if (bean.version > versionCode) {
                    tvUpdate.setText("发现新版本 v" + bean.versionShort + "\n" + (bean.changelog == null ? "" : bean.changelog));
                } else {
                    tvUpdate.setText("当前已是最新版本");
                }
            }

            @Override
            public void completeDialog() {
                // The failure text is set here, in completeDialog.
                tvUpdate.setText("检查更新失败");
            }
        };
    }
}
