/*
 * Static helpers used across screens: toasts, screen and dp sizes, a share popup wired to
 * ShareSDK, turning content URIs into files for upload, and checks for installed apps and location
 * providers. showShare only collects the user's choice and hands a platform name and the link to
 * the caller's OnShare. share then sends the page to the platform with that name.
 */
package com.telrenix.rxw.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.widget.dialog.SharePop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import okhttp3.RequestBody;

/**
 * @describe 常用工具：提示、尺寸、上传文件、定位开关、已装应用、软键盘
 */

public class ToolsUtils {

    //屏幕宽高（像素）
    public static int M_SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Like the width, this is read once from the system display metrics when the class loads and
     * is not updated afterwards.
     */
    public static int M_SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static void toast(Context context, String msg) {
        // Quietly does nothing for a null context or an empty message, so callers need not check
        // first.
        if (context == null || StringUtil.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the platform name constant chosen in the share popup, together with the link.
     */
    public interface OnShare {
        void share(String name, String url);
    }

    //分享弹窗：所选平台连同链接交给onShare，复制链接把链接放到剪贴板
    public static void showShare(final Activity activity, int type, final String url, final OnShare onShare) {
        // type is passed to SharePop unchanged. Each platform button maps to that platform's NAME
        // constant.
        new XPopup.Builder(activity).asCustom(new SharePop(activity, new SharePop.OnConfirmListener() {
            @Override
            public void onClickPengYouQuan() {
                onShare.share(WechatMoments.NAME, url);
            }

            @Override
            public void onClickQQ() {
                onShare.share(QQ.NAME, url);
            }

            @Override
            public void onClickWeiBo() {
                onShare.share(SinaWeibo.NAME, url);
            }

            @Override
            public void onClickWeiXin() {
                onShare.share(Wechat.NAME, url);
            }

            @Override
            public void onClickCopy() {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("url", url));
                toast(activity, "复制成功");
            }
        }, type)).show();
    }

    //分享网页到所选平台（ShareSDK），平台的答复以toast提示
    public static void share(final Activity activity, String name, String title, String text, String imageUrl, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(name);
        // The Activity is set on ShareSDK before sharing. The listener reports completion, error
        // and cancel with one toast each.
        ShareSDK.setActivity(activity);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                toast(activity, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                toast(activity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                toast(activity, "取消分享");
            }
        });
        platform.share(sp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //上传用的本地文件路径：普通路径原样返回，content:// 地址先复制到缓存目录
    public static String getFilePath(String path) {
        if (path == null || !path.startsWith("content://")) return path;
        Context context = BaseApp.getContext();
        // The file is named by the current time, so each copy gets its own file. The .jpg suffix
        // is fixed whatever the content is.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
             OutputStream out = new FileOutputStream(file)) {
            // If the resolver returns a null stream, the original URI string is returned.
            if (in == null) return path;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read or write error, the original string is returned as well.
            return path;
        }
    }

    //multipart 上传的文件体
    public static RequestBody getBody(File file) {
        return HttpUtils.getBody(file);
    }

    //是否装了该包名的应用
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic package info. A missing package throws
            // NameNotFoundException, which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //系统定位是否打开
    public static boolean isLocationEnabled() {
        // Uses the application context from BaseApp, so it can be called without an Activity.
        return isOPen(BaseApp.getContext());
    }

    //GPS 或网络定位任一打开即可
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    //进入页面即弹出软键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focusability is set before requestFocus so the request can succeed. The window mode then
        // keeps the keyboard visible whenever the window gains focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
