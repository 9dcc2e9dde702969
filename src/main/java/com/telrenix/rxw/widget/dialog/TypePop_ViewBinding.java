/*
 * Copies the popup's cancel button, wheel and confirm button from the source view into the
 * target's fields, and clears them on unbind. Each lookup requires its id to exist and to be of
 * the given type. Unbind throws if called twice, because the first call sets target to null.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.telrenix.rxw.R;

public class TypePop_ViewBinding implements Unbinder {
    private TypePop target;

    public TypePop_ViewBinding(TypePop target) {
        this(target, target);
    }

    public TypePop_ViewBinding(TypePop target, View source) {
        this.target = target;

        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.wheelOne = Utils.findRequiredViewAsType(source, R.id.wv_one, "field 'wheelOne'", WheelView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        TypePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.wheelOne = null;
        target.tv_sure = null;
    }
}
