/*
 * Paged list of all reviews for one goods item, using the shared swipe-refresh list screen with
 * AllCommentAdapter over PingJiaBean rows. The goods id comes from the intent and is handed to the
 * presenter before the first page is requested.
 */
package com.telrenix.rxw.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.AllCommentAdapter;
import com.telrenix.rxw.base.SwipeRefreshActivity;
import com.telrenix.rxw.beans.PingJiaBean;
import com.telrenix.rxw.presenter.AllCommentPresenter;

public class AllCommentActivity extends SwipeRefreshActivity<AllCommentPresenter, AllCommentAdapter, PingJiaBean> {
    public int goods_id;

    @Override
    protected String provideTitle() {
        return "全部评价";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public AllCommentPresenter createPresenter() {
        return new AllCommentPresenter();
    }

    @Override
    protected AllCommentAdapter provideAdapter() {
        return new AllCommentAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 0 if the intent lacks "goods_id".
        goods_id = getIntent().getIntExtra("goods_id", 0);
        // Must come before getList so that the first request is made for this goods item; page and
        // count are inherited from the base screen.
        presenter.setGoods_id(goods_id);
        presenter.getList(page, count);
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
