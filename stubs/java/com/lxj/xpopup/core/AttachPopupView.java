// Part of the small XPopup replacement for this app: a popup that opens just under the Builder's
// atView, left-aligned with it or centred on it (isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(FrameLayout.LayoutParams params) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            params.gravity = Gravity.CENTER;
            return;
        }
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        params.topMargin = at[1] + anchor.getHeight();
        if (popupInfo.isCenterHorizontal) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = at[0];
        }
    }
}
