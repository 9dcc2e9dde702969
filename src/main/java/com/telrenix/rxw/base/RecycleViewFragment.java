/*
 * Fragment counterpart of the RecyclerView activity base. It binds a swipe-capable RecyclerView,
 * an empty-state panel and a list presenter inside the fragment's root view.
 * initAllMembersView(view) runs the parent toolbar setup and then looks up every list view from
 * that root. Subclasses supply the layout manager, adapter and optional decoration. loadData asks
 * the presenter for the first list, and addNews fills the adapter. The adapter and empty-state
 * fields are shared, so addNews depends on initAllMembersView having run.
 */
package com.telrenix.rxw.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.activity.SearchActivity;
import com.telrenix.rxw.presenter.ListPresenter;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 这是一个带有Toolbar和Fragment的类
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P> implements ArrayView<M> {
    /**
     * Set from provideLayoutManager during initAllMembersView and attached to recyclerView there.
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
        // A cnt of 1 counts as a first load: rows are cleared and the empty panel follows this
        // batch. Other values only append to what is shown.
        if (cnt == 1) {
            // Removes rows straight from the adapter's list; the notifyDataSetChanged below also
            // refreshes the view for this clear.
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
    protected void initAllMembersView(View view) {
        // Toolbar views are bound by the parent before the list views below.
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();


        // Every lookup goes through the passed root view, so these ids must sit in the fragment's
        // own layout.
        recyclerView = view.findViewById(R.id.recycle_view);
        ll_no_bg = view.findViewById(R.id.ll_no_bg);
        tv_guang = view.findViewById(R.id.tv_guang);
        iv_bg = view.findViewById(R.id.iv_bg);
        tv_content = view.findViewById(R.id.tv_content);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = provideAdapter();

        recyclerView.setAdapter(adapter);

        // A uid of 0 makes the empty panel visible from the start, before any list arrives.
        if (UserUtil.getUid() == 0) {
            ll_no_bg.setVisibility(View.VISIBLE);
        }
        tv_guang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is checked when the button is tapped, so a user who has since logged in
                // goes to search instead of login.
                if (UserUtil.getUid() == 0) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SearchActivity.class);
                }
            }
        });
        // Decoration is optional; the default provider returns null, so nothing is added.
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void loadData() {
        // Requests page 1 from the presenter, passing 0 as the second argument.
        presenter.getList(1, 0);
    }

    /**
     * Subclasses override this to add a decoration; returning null leaves the list undecorated.
     */
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();
}
