/*
 * Shows a bottom sheet listing the SheShiBean items passed in, lets the user toggle any number of
 * them, and hands the choice back through OnConfirmListener. The constructor only stores the
 * arguments. onCreate binds the views, sets the sheet height and loads the list into
 * sheShiAdapter, whose isSelect flags are the state the confirm handler later reads. onViewClicked
 * therefore depends on onCreate having created the adapter.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.SheShiAdapter;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class SheShiPop extends BottomPopupView {
    public SheShiAdapter sheShiAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    public int type = 0;
    public ArrayList<SheShiBean> arrayList;
    OnConfirmListener onConfirmListener;

    public SheShiPop(Context context, int type, ArrayList<SheShiBean> arrayList, OnConfirmListener onConfirmListener) {
        super(context);
        this.type = type;
        this.arrayList = arrayList;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_sheshi;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The cast requires ll_view's parent to be a FrameLayout. Dividing before multiplying
        // truncates first: a screen height of 1920 gives 1920/6 = 320, times 5 = 1600 pixels, and
        // 1921 gives the same 1600.
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        layoutParams.height= ToolsUtils.M_SCREEN_HEIGHT/6*5;
        ll_view.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        sheShiAdapter = new SheShiAdapter();
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(sheShiAdapter);
        sheShiAdapter.addData(arrayList);
        // Clicks on item child views flip that item's isSelect. Each flip redraws the whole list
        // so the row shows its new state, and any number of items may be selected at once.
        sheShiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sheShiAdapter.getData().get(position).isSelect = !sheShiAdapter.getData().get(position).isSelect;
                sheShiAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close falls through to dismiss without calling the listener, so the caller receives
            // no result.
            case R.id.iv_close:

                break;
            case R.id.tv_sure:
                // Walks the adapter data in order, so selected keeps the list order. With nothing
                // selected, the listener still gets an empty list alongside the full one.
                ArrayList<SheShiBean> selected = new ArrayList<>();
                for (int i = 0; i < sheShiAdapter.getData().size(); i++) {
                    if (sheShiAdapter.getData().get(i).isSelect)
                        selected.add(sheShiAdapter.getData().get(i));
                }
                onConfirmListener.onClickfirm(selected, (ArrayList<SheShiBean>) sheShiAdapter.getData());
                break;
            // Ids other than the two bound ones return before dismiss, leaving the sheet open.
            default:
                return;
        }
        dismiss();
    }

    /**
     * selected is a subset of all in the same order. all carries every item with its current
     * isSelect flag.
     */
    public interface OnConfirmListener {
        void onClickfirm(ArrayList<SheShiBean> selected,ArrayList<SheShiBean> all);
    }

}
