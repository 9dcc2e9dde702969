/*
 * Shows refund details with a progress list. Setup attaches a vertical LinearLayoutManager and a
 * JinDuAdapter to the recycler view. It then fills the adapter with ten JinDuBean entries built in
 * this method.
 */
package com.telrenix.rxw.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.JinDuAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.JinDuBean;
import com.telrenix.rxw.presenter.TuiKuanPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：退款详情
 */

public class TuiKuanActivity extends ToolBarActivity<TuiKuanPresenter> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    public JinDuAdapter jinDuAdapter;

    @Override
    public TuiKuanPresenter createPresenter() {
        return new TuiKuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The layout manager must be set along with the adapter, or the RecyclerView lays out no
        // items.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        jinDuAdapter = new JinDuAdapter();
        recycleView.setLayoutManager(lm);
        recycleView.setAdapter(jinDuAdapter);
        List<JinDuBean> list = new ArrayList<>();
        // Builds ten fresh beans with default fields; only index 0 has isSelect set to true, so
        // the first entry is the marked one.
        for(int i=0;i<10;i++){
            JinDuBean jinDuBean = new JinDuBean();
            if(i==0){
                jinDuBean.isSelect=true;
            }
            list.add(jinDuBean);
        }
        // The whole list goes to the adapter in one call after the loop.
        jinDuAdapter.addData(list);
    }

    @Override
    protected String provideTitle() {
        return "退款详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuikuan;
    }
}
