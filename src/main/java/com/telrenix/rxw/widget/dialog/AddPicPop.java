/*
 * Bottom popup that shows the ui_pop_add_banner layout, holds four RecyclerView fields matched by
 * id, and keeps the confirm listener passed to its constructor. AddPicPop_ViewBinding fills those
 * fields and routes taps on tv_sure to onViewClicked.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.BottomPopupView;

public class AddPicPop extends BottomPopupView {
    @BindView(R.id.recycle_view_woshi)
    RecyclerView recycleViewWoshi;
    @BindView(R.id.recycle_view_weishengjian)
    RecyclerView recycleViewWeishengjian;
    @BindView(R.id.recycle_view_keting)
    RecyclerView recycleViewKeting;
    @BindView(R.id.recycle_view_chufang)
    RecyclerView recycleViewChufang;
    OnConfirmListener onConfirmListener;
    public interface OnConfirmListener {

    }

    public AddPicPop(Context context, final OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout as the popup body. It must contain all four
        // recycle_view ids and tv_sure, because the binder looks each of them up as a required
        // view.
        return R.layout.ui_pop_add_banner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }



    @OnClick({R.id.tv_sure})
    public void onViewClicked() {

    }

}
