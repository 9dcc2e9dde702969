/*
 * Bottom popup that lets the user pick a TypeBean from a spinner and one of two rental-type
 * strings, then reports both. onCreate sizes the panel and reads the TypeBean list cached under
 * "leixing" through ACache. It fills the spinner with their names, preselects the entry whose id
 * equals house_type, and marks the icon that matches rental_type. The two option rows only swap
 * the icons and update rental_type. tv_sure hands a label, the selected TypeBean's id and
 * rental_type to the listener.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import java.util.ArrayList;

public class SelectTypePop extends BottomPopupView {
    public SelectTypePop(Context context, int houseType, String rentalType, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.house_type = houseType;
        this.rental_type = rentalType;
    }

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    @BindView(R.id.spinner)
    MaterialSpinner spinner;

    @BindView(R.id.iv_all)
    ImageView ivAll;

    @BindView(R.id.iv_duli)
    ImageView ivDuli;

    ArrayList<TypeBean> typeBeans;

    ArrayList<String> list;

    public int house_type;
    /**
     * The constructor always overwrites this initial value with the caller's rentalType.
     */
    public String rental_type = "整套房源";
    /**
     * Name of the TypeBean whose id matches house_type; it stays null when none matches, and the
     * spinner then keeps its default selection.
     */
    public String xuanzhong;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_send_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // Integer division happens first: a 1920 px screen gives 1920 / 6 * 5 = 1600, and a 1921
        // px screen also gives 1600.
        layoutParams.height = ToolsUtils.M_SCREEN_HEIGHT / 6 * 5;
        ll_view.setLayoutParams(layoutParams);

        typeBeans = (ArrayList<TypeBean>) ACache.get(getContext()).getAsObject("leixing");
        list = new ArrayList<>();
        for (int i = 0; i < typeBeans.size(); i++) {
            list.add(typeBeans.get(i).name);
            // If several entries share the id, the name of the last one wins.
            if (typeBeans.get(i).id == house_type) {
                xuanzhong = typeBeans.get(i).name;
            }
        }
        spinner.setItems(list);
        if (!StringUtil.isEmpty(xuanzhong)) {
            spinner.setSelectedItem(xuanzhong);
        }
        // The listener just reapplies the picked item as the spinner's selection.
        spinner.setOnItemSelectedListener((view, position, id, item) -> view.setSelectedItem(item));

        // Any rental_type other than "独立房间" shows the first option as chosen.
        if ("独立房间".equals(rental_type)) {
            ivAll.setImageResource(R.mipmap.sexweixuan);
            ivDuli.setImageResource(R.mipmap.sexxuanzhong);
        } else {
            ivAll.setImageResource(R.mipmap.sexxuanzhong);
            ivDuli.setImageResource(R.mipmap.sexweixuan);
        }
    }


    OnConfirmListener onConfirmListener;

    @OnClick({R.id.iv_close, R.id.tv_sure, R.id.ll_all, R.id.ll_duli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // Joins rental_type and the TypeBean name with a middle dot: "独立房间" and the name
                // "A" give "独立房间·A". The spinner index maps onto typeBeans because list was built
                // from typeBeans in the same order.
                String typeLabel = rental_type + "·" + typeBeans.get(spinner.getSelectedIndex()).name;
                onConfirmListener.onClickfirm(typeLabel, typeBeans.get(spinner.getSelectedIndex()).id, rental_type);
                dismiss();
                break;
            case R.id.ll_all:
                ivAll.setImageResource(R.mipmap.sexxuanzhong);
                ivDuli.setImageResource(R.mipmap.sexweixuan);
                rental_type = "整套房源";
                break;
            case R.id.ll_duli:
                ivAll.setImageResource(R.mipmap.sexweixuan);
                ivDuli.setImageResource(R.mipmap.sexxuanzhong);
                rental_type = "独立房间";
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(String type, int houseType, String rentalType);
    }
}
