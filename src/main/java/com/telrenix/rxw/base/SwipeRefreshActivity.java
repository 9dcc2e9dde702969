/*
 * Adds pull-to-refresh and paged load-more on top of the RecyclerView activity. A refresh turns
 * load-more off, resets page to 1 and asks the presenter for page and count. Reaching the list end
 * sends the same request for the current page. addNews replaces the rows on page 1 and appends on
 * later pages. It ends load-more on a short batch and always moves page forward, so the next
 * load-more asks for the following page.
 */
package com.telrenix.rxw.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrenix.rxw.R;
import com.telrenix.rxw.presenter.ListPresenter;

import java.util.List;

/**
 * Activity的基类---带有Toolbar和SwipeRefresh下的Activity(含有RecycleView)
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends com.chad.library.adapter.base.BaseQuickAdapter, M>
        extends RecycleViewActivity<P, A, M>
        implements SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Next page to request. refresh resets it to 1, and addNews increments it after each batch.
     */
    public int page = 1;
    /**
     * Page size sent to the presenter with each request.
     */
    public int count = 20;


    public int TOTAL_COUNTER;
    public int mCurrentCounter;
    public boolean isErr;

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void addNews(List<M> lstNews, int cnt) {
        mSwipeRefreshWidget.setRefreshing(false);
        // Turns load-more back on after refresh switched it off.
        adapter.setEnableLoadMore(true);

        // page still holds the number just requested, because it is incremented only at the end of
        // this method.
        if (page == 1) {
            adapter.replaceData(lstNews);
            if (lstNews.size() == 0) {
                ll_no_bg.setVisibility(View.VISIBLE);
                iv_bg.setImageResource(R.mipmap.zanwushujubg);
                tv_content.setText("暂时没有数据");
                tv_guang.setText("去逛逛");
            } else {
                ll_no_bg.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(lstNews);
        }
        // With cnt 20, a batch of 12 ends loading so no further load-more fires; a batch of 20
        // completes this load and allows the next one.
        if (lstNews.size() < cnt) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // After a first page, page becomes 2, so the next onLoadMoreRequested asks for page 2.
        page++;
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(
                    R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1
            );
            mSwipeRefreshWidget.setOnRefreshListener(this);
        }

        // Depends on the adapter created in super.initAllMembersView, so it must stay after that
        // call.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);

    }


    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        // Keeps a load-more from starting while page 1 is fetched; addNews turns it back on.
        adapter.setEnableLoadMore(false);
        page = 1;
        request();
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    private void request() {
        presenter.getList(page, count);
    }


}
