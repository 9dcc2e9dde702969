// A small working replacement of PictureSelector for this app. The served release
// (io.github.lucksiege:pictureselector v2.7.3-rc10) can't be used: its ImageEngine lacks methods the
// app's GlideEngine overrides, and it links against newer AndroidX (activity 1.4, fragment 1.3.6,
// CameraX alphas) than this build holds. Here the picker is the system's image chooser
// (ACTION_GET_CONTENT image/*): forResult() starts it, obtainMultipleResult() turns the returned
// images into LocalMedia with a readable file path (content is copied into the app's cache), and
// openExternalPreview() pages through images full screen. No camera, cropping or compression.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static Context appContext;
    static ImageEngine imageEngine;
    static int maxSelectNum = Integer.MAX_VALUE;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** The preview here is always black full screen, whatever the theme. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                FrameLayout page = new FrameLayout(activity);
                ImageView image = new ImageView(activity);
                SubsamplingScaleImageView longImage = new SubsamplingScaleImageView(activity);
                longImage.setVisibility(View.GONE);
                page.addView(image);
                page.addView(longImage);
                String path = medias.get(i).getPath();
                if (imageEngine != null) {
                    imageEngine.loadImage(activity, path, image, longImage, null);
                } else {
                    image.setImageURI(Uri.fromFile(new File(path)));
                }
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** The images the chooser returned in {@code data}, as files readable by path. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= maxSelectNum) break;
            String path = readablePath(uri);
            if (path == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        return result;
    }

    private static String readablePath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        File dir = new File(appContext.getCacheDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
