// Part of the small XPopup replacement for this app: the Builder's options as a popup reads them.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean isCenterHorizontal;
    public boolean enableDrag = true;
    public Boolean autoOpenSoftInput = Boolean.FALSE;
}
