/*
 * Shows a bottom popup, sized to five sixths of the screen height, listing YouShiBean items the
 * user toggles on and off, and returns the chosen tags and ids as comma-joined strings. onCreate
 * binds the views, sets the height and fills the adapter from list. A tap on a row child flips
 * that item's isSelect. The confirm button gathers the selected items in list order, while close
 * just dismisses. Confirming with nothing selected shows a toast and keeps the popup open.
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
import com.telrenix.rxw.adapter.YouShiAdapter;
import com.telrenix.rxw.beans.YouShiBean;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class YouShiPop extends BottomPopupView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    public ArrayList<YouShiBean> list;
    public YouShiAdapter youShiAdapter;
    OnConfirmListener onConfirmListener;


    public YouShiPop(Context context, ArrayList<YouShiBean> list, OnConfirmListener onConfirmListener) {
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
        ButterKnife.bind(this);
        //设置高度
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // Integer math divides first: a 1000-pixel screen gives 1000/6 = 166, times 5 = 830, not
        // 833.
        layoutParams.height=ToolsUtils.M_SCREEN_HEIGHT/6*5;
        ll_view.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        youShiAdapter = new YouShiAdapter();
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(youShiAdapter);
        youShiAdapter.addData(list);
        youShiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The flip changes the bean in the adapter's data, and notifyDataSetChanged
                // redraws every row, not only the tapped one.
                youShiAdapter.getData().get(position).isSelect = !youShiAdapter.getData().get(position).isSelect;
                youShiAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                StringBuilder stringBuilderTags = new StringBuilder();
                StringBuilder stringBuilderIds = new StringBuilder();

                for (int i = 0; i < youShiAdapter.getData().size(); i++) {
                    if (youShiAdapter.getData().get(i).isSelect) {
                        // Each selected item adds a leading comma, so tags A and B with ids 3 and
                        // 7 build ",A,B" and ",3,7".
                        stringBuilderTags.append("," + youShiAdapter.getData().get(i).tag);
                        stringBuilderIds.append("," + youShiAdapter.getData().get(i).id);

                    }
                }
                String tags = "";
                String ids = "";
                // Dropping the first character removes that leading comma, giving "A,B" and "3,7".
                // With no selection the builder is empty and tags stays empty.
                if (stringBuilderTags.toString().length() > 1) {
                    tags = stringBuilderTags.substring(1);
                    ids = stringBuilderIds.substring(1);
                }
                if (StringUtil.isEmpty(tags)) {
                    ToolsUtils.toast(getContext(), "至少选择一个优势");
                    return;
                }
                onConfirmListener.onClickfirm(tags, ids);
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        public void onClickfirm(String tags, String ids);//点击确定的回调


    }
}
