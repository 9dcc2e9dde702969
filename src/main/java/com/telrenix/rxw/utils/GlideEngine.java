/*
 * Supplies the image-loading calls of the com.luck.picture.lib ImageEngine interface by handing
 * each one to Glide, through one shared instance from createGlideEngine. Folder thumbnails become
 * small center-cropped bitmaps with rounded corners, and grid cells become 200-pixel center crops.
 * Full images go either straight into an ImageView or, when MediaUtils.isLongImg judges the bitmap
 * long, into a zoomable SubsamplingScaleImageView. The four- and five-argument loadImage methods
 * share that view-switching path, and the five-argument form also reports loading start and end to
 * a callback.
 */
package com.telrenix.rxw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.telrenix.rxw.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @describe Glide 加载引擎
 */

public class GlideEngine implements ImageEngine  {

    private GlideEngine() {
    }

    /**
     * Created on the first createGlideEngine call and reused afterwards; the class holds no other
     * state, so every caller shares the same loader.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // The outer check skips locking once the instance exists; the inner one, inside the lock,
        // stops two threads that both saw null from each building one.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Forces GIF decoding so the animation plays in the view; data that is not a GIF goes to
        // Glide's failure path instead of showing a still frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, final ImageView imageView) {
        // The 180 by 180 override is scaled by sizeMultiplier(0.5f) before decoding, so the bitmap
        // is requested at about 90 by 90 pixels and center-cropped to fill that square; the
        // placeholder shows until it arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces BitmapImageViewTarget's plain bitmap
                        // assignment, so the view receives this wrapped drawable instead of the
                        // raw bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // Rounds the corners by 8 pixels, a fixed value not scaled for screen
                        // density.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Without asBitmap Glide picks the resource type itself; the image is cropped to fill a
        // 200 by 200 pixel request, with the placeholder shown meanwhile.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // asBitmap is required here because setResource reads the bitmap's width and height to
        // choose between the two views.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Glide's ImageViewTarget also calls setResource with null when a load
                        // starts, fails or is cleared; this check skips those calls, so both views
                        // keep their visibility until a real bitmap arrives.
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views is left visible: the zoomable view for
                            // a long image, the plain ImageView otherwise.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载long bitmap
                            if (eqLongImage) {
                                // Long images get quick-scale, pinch and pan gestures, a 100 ms
                                // double-tap zoom, and a center-crop minimum scale; the bitmap
                                // Glide already decoded is handed over, so the URL is not fetched
                                // again.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }

                        }

                    }
                });
    }

    /**
     * 加载额外状态 图片状态 的图片
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Same decode and view switching as the four-argument loadImage, plus reports to callback;
        // callback may be null and each report checks for it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The superclass has already called setResource(null) here, which sends
                        // onHideLoading; this sends it a second time, so the callback has to
                        // tolerate repeats.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // super runs first: it calls setResource(null), which sends onHideLoading,
                        // and only afterwards is onShowLoading sent, so the loading state ends up
                        // shown.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // Hidden before the null check, so loading ends both for a real bitmap and
                        // for the null passes Glide makes at start, failure and clear.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载long bitmap
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }

                        }
                    }
                });
    }

}
