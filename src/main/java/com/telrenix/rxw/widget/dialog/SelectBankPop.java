/*
 * A bottom sheet that lists bank cards for a withdrawal. It preselects the card with is_deft 1,
 * and tapping a card makes it the only one with that flag and stores it in bankBean. The confirm
 * button requires bankBean, hands it to the listener and dismisses. The close button only
 * dismisses. The footer dismisses the sheet and opens BankActivity.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.BankActivity;
import com.telrenix.rxw.adapter.BankAdapter;
import com.telrenix.rxw.beans.BankBean;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class SelectBankPop extends BottomPopupView {
    OnConfirmListener onConfirmListener;
    /**
     * Must be non-null, since onCreate adds it to the adapter and loops over its size.
     */
    ArrayList<BankBean> list;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    public BankAdapter bankAdapter;
    public BankBean bankBean;
    public SelectBankPop(Context context, ArrayList<BankBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.list=list;
        this.onConfirmListener=onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_select_bank;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        bankAdapter=new BankAdapter();
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(bankAdapter);
        bankAdapter.addData(list);
        // If several cards have is_deft 1, the last one wins; if none has it, bankBean stays null
        // until a tap.
        for (int i=0;i<list.size();i++){
            if (list.get(i).is_deft==1){
                bankBean=list.get(i);
            }
        }
        View footerView = FrameLayout.inflate(getContext(), R.layout.ui_footer_bank, null);
        bankAdapter.addFooterView(footerView);
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // is_deft is rewritten across the adapter's data so that exactly one item has 1
                // after a tap.
                for (int j=0;j<bankAdapter.getData().size();j++){
                    bankAdapter.getData().get(j).is_deft=0;
                }
                bankBean=bankAdapter.getData().get(i);
                bankAdapter.getData().get(i).is_deft=1;
                bankAdapter.notifyDataSetChanged();
            }
        });
        // The listener goes on the adapter's footer container, which holds the inflated
        // footerView.
        bankAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The activity is started with the popup's context after the sheet is dismissed.
                getContext().startActivity(new Intent(getContext(), BankActivity.class));
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close falls through to the dismiss after the switch without calling the
                // listener.
                break;
            case R.id.tv_sure:
                if (bankBean==null){
                    ToolsUtils.toast(getContext(),"请选择提现银行卡");
                    // Returning here skips the dismiss, so the sheet stays open for a choice.
                    return;
                }
                onConfirmListener.onClickfirm(bankBean);
                break;
            default:
                // Any other id returns without dismissing.
                return;
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onClickfirm(BankBean bankBean);
    }
}
