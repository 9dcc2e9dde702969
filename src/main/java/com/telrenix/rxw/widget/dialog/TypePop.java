/*
 * Shows a bottom-sheet wheel of TypeBean entries and returns the chosen one through
 * OnConfirmListener. onCreate binds the views, fills a non-cyclic five-row wheel from typelist,
 * and stores the latest selection in item whenever the wheel reports one. Cancel dismisses without
 * calling back. Confirm passes item, or the first entry if the wheel never reported a selection,
 * and then dismisses.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.contrarywind.view.WheelView;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.FirstWheelAdapter;
import com.telrenix.rxw.beans.TypeBean;
import com.lxj.xpopup.core.BottomPopupView;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

public class TypePop extends BottomPopupView {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.wv_one)
    WheelView wheelOne;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    FirstWheelAdapter firstWheelAdapter;
    List<TypeBean> typelist;
    OnConfirmListener onConfirmListener;


    public TypePop(Context context, List<TypeBean> typelist, OnConfirmListener onConfirmListener) {
        super(context);
        this.typelist = typelist;
        this.onConfirmListener = onConfirmListener;

    }

    /**
     * Stays null until the wheel's selection listener fires; the confirm handler then falls back
     * to the first entry.
     */
    TypeBean item;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_selecttype;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound field is used, because the wheel and both buttons are null
        // until then.
        ButterKnife.bind(this);
        firstWheelAdapter = new FirstWheelAdapter(typelist);

        wheelOne.setAdapter(firstWheelAdapter);
        wheelOne.setCyclic(false);
        wheelOne.setTextColorCenter(getContext().getResources()
                .getColor(R.color.theme_color));
        wheelOne.setTextSize(16f);
        wheelOne.setItemsVisibleCount(5);
        wheelOne.setLineSpacingMultiplier(3.0f);
        wheelOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                item = typelist.get(index);
            }
        });
        wheelOne.setCurrentItem(0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the user never scrolled, item is null and index 0 is sent. An empty typelist
                // makes this get(0) throw IndexOutOfBoundsException.
                if (item == null) {
                    onConfirmListener.confirm(typelist.get(0));

                } else {
                    onConfirmListener.confirm(item);
                }

                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        public void confirm(TypeBean typeBean);
    }
}
