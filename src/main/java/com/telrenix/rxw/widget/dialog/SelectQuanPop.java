/*
 * Shows a bottom popup that lists the given KaQuanBean entries in a RecyclerView and lets the user
 * pick exactly one. onCreate fills SelectQuanAdapter from the constructor's list and installs a
 * tap handler. The handler clears every isSelect flag, sets the tapped one and records it in
 * quanBean. The confirm button then hands quanBean to the OnConfirmListener and closes the popup;
 * if no row was tapped, it shows a toast and stays open.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.SelectQuanAdapter;
import com.telrenix.rxw.beans.KaQuanBean;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class SelectQuanPop extends BottomPopupView {
    public SelectQuanPop(Context context, ArrayList<KaQuanBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.list = list;
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Entries passed in by the caller; they are read only once, when onCreate adds them to the
     * adapter.
     */
    ArrayList<KaQuanBean> list;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    public SelectQuanAdapter quanAdapter;
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_select_bank;
    }

    @Override
    protected void onCreate() {
        // The adapter and its tap handler are created here, so quanAdapter is null until onCreate
        // has run.
        super.onCreate();
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        quanAdapter = new SelectQuanAdapter();
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(quanAdapter);
        quanAdapter.addData(list);
        quanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // keep only the tapped coupon selected
                for (int i = 0; i < quanAdapter.getData().size(); i++) {
                    quanAdapter.getData().get(i).isSelect = false;
                }
                // quanBean is set only here, so an entry that arrives with isSelect already true
                // still leaves quanBean null until the user taps a row.
                quanBean = quanAdapter.getData().get(position);
                quanAdapter.getData().get(position).isSelect = true;
                // A full refresh is used because two rows change: the one that was selected before
                // and the one that is selected now.
                quanAdapter.notifyDataSetChanged();
            }
        });
    }

    public KaQuanBean quanBean;

    OnConfirmListener onConfirmListener;

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirming without a prior tap keeps the popup open and shows a prompt instead
                // of calling the listener.
                if (quanBean == null) {
                    ToolsUtils.toast(getContext(), "请选要使用的优惠券");
                } else {
                    onConfirmListener.onClickfirm(quanBean);
                    dismiss();
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(KaQuanBean quanBean);
    }
}
