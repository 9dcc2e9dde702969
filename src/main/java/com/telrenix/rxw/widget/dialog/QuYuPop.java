/*
 * A two-level area picker attached to an anchor view. The left list shows regions loaded from the
 * ACache key "quyu", and the right list shows the sub-items of the chosen region. Tapping a
 * right-hand item stores its title in near_area, which the confirm button passes to the listener.
 * If the cache holds nothing, or an empty list, no adapters are created and the clear button
 * returns early. Views are bound through QuYuPop_ViewBinding when ButterKnife.bind runs in
 * onCreate.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.QuYuOneAdapter;
import com.telrenix.rxw.adapter.QuYuTwoAdapter;
import com.telrenix.rxw.beans.QuYuBean;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;

public class QuYuPop extends AttachPopupView {
    /**
     * Shared by the left adapter and the clear reset; it is null when the cache has nothing under
     * the key.
     */
    public ArrayList<QuYuBean> list;
    OnConfirmListener onConfirmListener;
    @BindView(R.id.recycle_view1)
    RecyclerView recycleView1;
    @BindView(R.id.recycle_view2)
    RecyclerView recycleView2;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    public QuYuOneAdapter quYuOneAdapter;
    public QuYuTwoAdapter quYuTwoAdapter;
    /**
     * Null until a right-hand item is tapped, empty after clear, and passed to the listener as it
     * stands.
     */
    public String near_area;

    public QuYuPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_quyu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before ll_view and the recycler views are used below, since binding is what
        // fills those fields.
        ButterKnife.bind(this);
        // 弹窗高度取屏幕高度的五分之四
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // For example, a screen height of 2000 gives a panel height of 1600.
        linearParams.height = (int) ((ToolsUtils.M_SCREEN_HEIGHT / 5) * 4);
        ll_view.setLayoutParams(linearParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The cast is unchecked, so the cached object must be an ArrayList of QuYuBean.
        list = (ArrayList<QuYuBean>) ACache.get(getContext()).getAsObject("quyu");
        if (list != null && list.size() != 0) {
            // The first region is marked selected up front, matching the right list, which first
            // shows list.get(0).items.
            list.get(0).isSelect = true;
            quYuOneAdapter = new QuYuOneAdapter();
            recycleView1.setLayoutManager(layoutManager);
            recycleView1.setAdapter(quYuOneAdapter);
            quYuOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Single selection: all flags are cleared, then the tapped region's flag is
                    // set. near_area is not touched here, so it keeps the sub-item title last
                    // tapped until another sub-item is chosen.
                    for (int j = 0; j < quYuOneAdapter.getData().size(); j++) {
                        quYuOneAdapter.getData().get(j).isSelect = false;
                    }
                    quYuOneAdapter.getData().get(i).isSelect = true;
                    quYuOneAdapter.notifyDataSetChanged();
                    // quYuTwoAdapter is assigned a few lines below, but always before any tap can
                    // reach this listener; the items are read from list at the same index as the
                    // left adapter's data.
                    quYuTwoAdapter.replaceData(list.get(i).items);
                    quYuTwoAdapter.notifyDataSetChanged();
                }
            });
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
            quYuTwoAdapter = new QuYuTwoAdapter();
            recycleView2.setLayoutManager(layoutManager1);
            recycleView2.setAdapter(quYuTwoAdapter);
            quYuTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    for (int j = 0; j < quYuTwoAdapter.getData().size(); j++) {
                        quYuTwoAdapter.getData().get(j).isSelect = false;
                    }
                    quYuTwoAdapter.getData().get(i).isSelect = true;
                    quYuTwoAdapter.notifyDataSetChanged();
                    near_area = quYuTwoAdapter.getData().get(i).title;
                }
            });
            // Data is added only after both adapters and listeners are in place.
            quYuOneAdapter.addData(list);
            quYuTwoAdapter.addData(list.get(0).items);
        }
    }

    @OnClick({R.id.tv_clean, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // Without loaded data the adapters were never created, so clearing would have
                // nothing to reset.
                if (list == null || list.size() == 0) {
                    return;
                }
                near_area = "";
                // 选中状态也清掉：左侧回到第一个区域，右侧一个不选
                for (int j = 0; j < list.size(); j++) {
                    // Every region but the first is deselected, so the left list returns to its
                    // first entry.
                    list.get(j).isSelect = j == 0;
                    // Regions whose items are null are skipped rather than throwing.
                    for (int k = 0; list.get(j).items != null && k < list.get(j).items.size(); k++) {
                        list.get(j).items.get(k).isSelect = false;
                    }
                }
                quYuOneAdapter.replaceData(list);
                quYuTwoAdapter.replaceData(list.get(0).items);
                quYuOneAdapter.notifyDataSetChanged();
                quYuTwoAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sure:
                // The callback runs before dismiss, which is the reverse of PricePop's order.
                onConfirmListener.onClickfirm(near_area);
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(String near_area);
    }
}
