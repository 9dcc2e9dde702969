/*
 * Shows a bottom popup that lists ReasonBean entries and reports the tapped row straight to the
 * OnConfirmListener, then closes. No selection is stored and there is no separate confirm step.
 * onCreate fills ReasonAdapter from the constructor's list, and its item handler does the whole
 * job. onViewClicked only handles the close icon.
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
import com.telrenix.rxw.adapter.ReasonAdapter;
import com.telrenix.rxw.beans.ReasonBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class SelectReasonPop extends BottomPopupView {
    public SelectReasonPop(Context context, ArrayList<ReasonBean> list,  OnConfirmListener onConfirmListener) {
        super(context);
        this.list = list;
        this.onConfirmListener = onConfirmListener;
    }

    ArrayList<ReasonBean> list;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    public ReasonAdapter reasonAdapter;
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_select_reason;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        reasonAdapter = new ReasonAdapter();
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(reasonAdapter);
        reasonAdapter.addData(list);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // position indexes the adapter's own data, so the reported bean is the one shown
                 // in the tapped row. The listener is called before dismiss, so it runs while the
                 // popup is still showing.
                 onConfirmListener.onClickfirm(  reasonAdapter.getData().get(position));
                 dismiss();
            }
        });
    }


    OnConfirmListener onConfirmListener;

    /**
     * Only the close icon is bound here; taps on rows are handled by the adapter's item listener.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(ReasonBean reasonBean);
    }
}
