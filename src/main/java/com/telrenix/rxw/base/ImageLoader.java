/*
 * Glide-backed image loader for the XPopup library: it fetches images as local files and loads
 * them into image views at full size.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {
    int unit10M = 10 * 1024 * 1024;

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // downloadOnly puts the image into Glide's disk cache and get() blocks until the file
            // is ready, so this must run off the main thread.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            // Any failure, including interruption, is printed and reported to the caller as a null
            // file.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Target.SIZE_ORIGINAL asks Glide for the full-size image, so it is not scaled down to
     * the view's size.
     */
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // 按原始尺寸加载
        Glide.with(imageView)
                .load(uri)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    private RequestOptions buildOptions() {
        return new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }

}
