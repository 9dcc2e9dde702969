// Part of the small PictureSelector replacement for this app (see PictureSelector): loading-state callbacks of an image load.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
