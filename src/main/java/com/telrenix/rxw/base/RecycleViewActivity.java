/*
 * Base screen that joins a toolbar activity to a swipe-capable RecyclerView, an empty-state panel
 * and a list presenter. initAllMembersView first runs the parent's toolbar setup. It then builds
 * the list from the layout manager, adapter and optional item decoration that subclasses supply.
 * loadData asks the presenter for the first list, and addNews fills the adapter and switches the
 * empty panel. addNews uses the adapter and the empty-state fields, so it depends on
 * initAllMembersView having assigned them first.
 */
package com.telrenix.rxw.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.activity.SearchActivity;
import com.telrenix.rxw.presenter.ListPresenter;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * Activity的基类---带有Toolbar的Activity(含有RecycleView)
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends com.chad.library.adapter.base.BaseQuickAdapter, M> extends ToolBarActivity<P>
        implements ArrayView<M> {

    /**
     * Comes from provideLayoutManager and is attached to recyclerView in initAllMembersView.
     */
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;
    public SwipeRecyclerView recyclerView;
    public LinearLayout ll_no_bg;
    public TextView tv_guang;
    public ImageView iv_bg;
    public TextView tv_content;

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void addNews(List<M> lstNews, int cnt) {
        // A cnt of 1 is handled as a fresh first load: old rows are dropped, and this batch
        // decides whether the empty panel shows. Any other cnt only appends.
        if (cnt == 1) {
            // Clears the adapter's backing list in place; the notifyDataSetChanged after addData
            // also covers this removal.
            adapter.getData().clear();
            if (lstNews.size() == 0) {
                ll_no_bg.setVisibility(View.VISIBLE);
                iv_bg.setImageResource(R.mipmap.zanwushujubg);
                tv_content.setText("暂时没有数据");
                tv_guang.setText("去逛逛");
            } else {
                ll_no_bg.setVisibility(View.GONE);
            }
        }
        adapter.addData(lstNews);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadData() {
        // Asks the presenter for page 1 with 0 as the second argument.
        presenter.getList(1, 0);
    }

    @Override
    protected void initAllMembersView() {
        // Toolbar setup runs first, so the toolbar fields are set before the list views are bound.
        super.initAllMembersView();


        layoutManager = provideLayoutManager();

        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        ll_no_bg = findViewById(R.id.ll_no_bg);
        tv_guang = findViewById(R.id.tv_guang);
        iv_bg = findViewById(R.id.iv_bg);
        tv_content = findViewById(R.id.tv_content);

        adapter = provideAdapter();

        recyclerView.setAdapter(adapter);
        // A uid of 0 shows the empty panel right away, before any data has arrived.
        if (UserUtil.getUid() == 0) {
            ll_no_bg.setVisibility(View.VISIBLE);
        }
        tv_guang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read again on each click rather than captured at setup, so after a
                // later login the button opens search instead of login.
                if (UserUtil.getUid() == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SearchActivity.class);
                }

            }
        });
        // A null decoration, which is the default below, means none is added.
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Hook for subclasses: return a decoration to have it added, or null to skip it.
     */
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

}
