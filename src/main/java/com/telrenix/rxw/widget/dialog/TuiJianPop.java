/*
 * Shows an attached popup listing four fixed sort choices read from string resources, and reports
 * the text of the tapped choice to the caller. The constructor stores the current name and the
 * callback. onCreate fills the list, hands name to the adapter and wires item clicks, which call
 * the listener with that row's string and then dismiss.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.SeaechPopAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;

public class TuiJianPop extends AttachPopupView {
    RecyclerView recycleView;
    /**
     * Filled in onCreate in display order: the search_tuijian, search_good, search_bottom and
     * search_top strings.
     */
    ArrayList<String> list = new ArrayList<>();
    public String name;
    OnConfirmListener onConfirmListener;

    public TuiJianPop(Context context, String name, OnConfirmListener onConfirmListener) {
        super(context);
        this.name = name;
        this.onConfirmListener = onConfirmListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_tuijian;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        recycleView = findViewById(R.id.recycle_view);
        list.add(getResources().getString(R.string.search_tuijian));
        list.add(getResources().getString(R.string.search_good));
        list.add(getResources().getString(R.string.search_bottom));
        list.add(getResources().getString(R.string.search_top));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        SeaechPopAdapter sortAdapter = new SeaechPopAdapter(name);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(sortAdapter);
        sortAdapter.addData(list);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the string back from the adapter at the clicked position, so position 2
                // gives the search_bottom text. The listener runs before dismiss and must be
                // non-null.
                onConfirmListener.onClickfirm(sortAdapter.getData().get(position));
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onClickfirm(String s);//点击确定的回调


    }
}
