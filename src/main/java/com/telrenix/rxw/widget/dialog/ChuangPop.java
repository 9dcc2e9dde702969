/*
 * Shows a bottom popup listing ChuangBean rows in a RecyclerView and, on confirm, turns them into
 * a bed selection. Every row except the last is a bed type whose nonzero count becomes a BedBean
 * and a piece of the summary text. The last row's count becomes the occupancy text. The
 * constructor stores the list and listener, onCreate binds views and fills the adapter, and
 * onViewClicked reads the counts back from the adapter, checks them and calls the listener before
 * dismissing.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ChuangAdapter;
import com.telrenix.rxw.beans.BedBean;
import com.telrenix.rxw.beans.ChuangBean;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class ChuangPop extends BottomPopupView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    OnConfirmListener onConfirmListener;

    public ChuangAdapter chuangAdapter;
    /**
     * Rows to show; the last element is read as the occupancy row, not as a bed.
     */
    public ArrayList<ChuangBean> list;
    public ChuangPop(Context context, ArrayList<ChuangBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.list = list;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_youshi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before recycleView is used, since the field stays null until binding.
        ButterKnife.bind(this);
        // 列表
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        chuangAdapter = new ChuangAdapter();
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(chuangAdapter);
        // The confirm handler reads counts through chuangAdapter.getData(), not through list.
        chuangAdapter.addData(list);
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                ArrayList<BedBean> beds = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // 最后一项是可住人数，不计入床铺
                for (int i = 0; i < chuangAdapter.getData().size() -1; i++) {
                    // Bed types with a count of zero are left out of both the BedBean list and the
                    // summary.
                    if (chuangAdapter.getData().get(i).num != 0) {
                        BedBean bedBean = new BedBean();
                        bedBean.type_id = chuangAdapter.getData().get(i).id;
                        bedBean.num = chuangAdapter.getData().get(i).num;
                        beds.add(bedBean);
                        builder.append("," + chuangAdapter.getData().get(i).name + chuangAdapter.getData().get(i).num + "张");
                    }
                }
                String chuangs_text = "";
                // Drops the leading comma, so ",A2张,B1张" becomes "A2张,B1张"; an empty builder
                // leaves the text empty.
                if(builder.toString().length() > 1) {
                    chuangs_text = builder.substring(1);
                }
                String num_text = "";
                // A zero count on the last row leaves num_text empty, which the checks below
                // reject.
                if(chuangAdapter.getData().get(chuangAdapter.getData().size()-1).num != 0) {
                    num_text = chuangAdapter.getData().get(chuangAdapter.getData().size()-1).num + "";
                }

                // Beds are checked first, so when both are missing only the bed toast appears.
                if(StringUtil.isEmpty(chuangs_text)) {
                    ToolsUtils.toast(getContext(), "至少添加一张床铺");
                } else if(StringUtil.isEmpty(num_text)) {
                    ToolsUtils.toast(getContext(), "请添加可住人数");
                } else{
                    // The arguments are the bed list, the bed summary text and the occupancy text,
                    // in that order. Dismissing comes after the callback.
                    onConfirmListener.onClickfirm(beds, chuangs_text, num_text);
                    dismiss();
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(ArrayList<BedBean> beds, String bedsText, String numText);
    }
}
