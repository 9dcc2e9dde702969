/*
 * Shows one kind of collected-house list, chosen by the "type" argument, under a header holding a
 * start date, an end date and a getTian value. newInstance stores the type, initAllMembersView
 * hands it to the presenter, builds the header and wires the clicks, and the base class supplies
 * the list view through the provide methods. Reloads always ask the presenter for page 1 with 20
 * rows: on resume when a user id is set, after the date picker confirms, and whenever a
 * CollectBean is posted on the default EventBus. The picker writes the chosen range into the
 * presenter before that reload, so the request carries it.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.adapter.CollectAdapter;
import com.telrenix.rxw.base.RecycleViewFragment;
import com.telrenix.rxw.beans.CollectBean;
import com.telrenix.rxw.presenter.CollectPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.widget.dialog.RiLiPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectFragment extends RecycleViewFragment<CollectPresenter, CollectAdapter, CollectBean> {
    public TextView tv_start;
    public TextView tv_end;
    public TextView tv_num;
    /**
     * The type goes into the arguments bundle, which Android keeps when it recreates the fragment;
     * initAllMembersView reads it back with getArguments, so the fragment must be built through
     * this method.
     */
    public static CollectFragment newInstance(int type) {
        CollectFragment fragment = new CollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // object, so this method must run only once per instance.
        EventBus.getDefault().register(this);
        presenter.setType(getArguments().getInt("type"));
        View headView = View.inflate(getContext(), R.layout.ui_head_collect, null);
        tv_start = headView.findViewById(R.id.tv_start);
        tv_end = headView.findViewById(R.id.tv_end);
        tv_num = headView.findViewById(R.id.tv_num);
        // The default range is today and tomorrow, e.g. opened on Jan 31 the header shows Jan 31
        // and Feb 1, since Calendar.add rolls the month over.
        Calendar today = Calendar.getInstance();
        TextUtil.setText(tv_start, TextUtil.getDate(today.getTime()));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        TextUtil.setText(tv_end, TextUtil.getDate(tomorrow.getTime()));
        TextUtil.setText(tv_num, TextUtil.getTian(today.getTime(), tomorrow.getTime()));
        // The listener goes on the header layout returned by the adapter, so a tap anywhere in the
        // header opens the date picker.
        adapter.addHeaderView(headView);
        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupView builder = new XPopup.Builder(getContext()).asCustom(new RiLiPop(getContext(), null, new RiLiPop.OnConfirmListener() {
                    @Override
                    public void OnConfirm(Date begin, Date end) {
                        // Only end is tested, so a picked start date with a null end date still
                        // takes the reset branch.
                        if (end == null) {
                            // No range picked: fall back to today and tomorrow
                            Calendar startDay = Calendar.getInstance();
                            TextUtil.setText(tv_start, TextUtil.getDate(startDay.getTime()));
                            Calendar endDay = Calendar.getInstance();
                            endDay.add(Calendar.DATE, 1);
                            TextUtil.setText(tv_end, TextUtil.getDate(endDay.getTime()));
                            TextUtil.setText(tv_num, TextUtil.getTian(startDay.getTime(), endDay.getTime()));
                            presenter.setInto_at("");
                            presenter.setOut_at("");
                        } else {
                            Calendar startDay = Calendar.getInstance();
                            startDay.setTime(begin);
                            TextUtil.setText(tv_start, TextUtil.getDate(startDay.getTime()));
                            Calendar endDay = Calendar.getInstance();
                            endDay.setTime(end);
                            TextUtil.setText(tv_end, TextUtil.getDate(endDay.getTime()));
                            TextUtil.setText(tv_num, TextUtil.getTian(startDay.getTime(), endDay.getTime()));
                            // The presenter gets the dates in the getDate4 format, while the
                            // header shows them in the getDate format.
                            presenter.setInto_at(TextUtil.getDate4(startDay.getTime()));
                            presenter.setOut_at(TextUtil.getDate4(endDay.getTime()));
                        }

                        // Both branches end here, so clearing the range also reloads the first
                        // page.
                        presenter.getList(1, 20);
                    }
                }));
                builder.show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // A row tap opens the details screen for that row's house, keyed by its house_id.
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("house_id", adapter.getData().get(position).house_id));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Toggles by the stored flag: is_collec 0 sends addordel with 1, and any other
                // value sends 0; the row itself is not changed here.
                if (adapter.getData().get(position).is_collec == 0) {
                    presenter.addordel(adapter.getData().get(position).house_id, 1);
                } else {
                    presenter.addordel(adapter.getData().get(position).house_id, 0);
                }
            }
        });
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(CollectBean bean){
        presenter.getList(1, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A uid of 0 skips loading, so the list keeps whatever it showed before.
        if (UserUtil.getUid() != 0){
            presenter.getList(1, 20);
        }
    }
}
