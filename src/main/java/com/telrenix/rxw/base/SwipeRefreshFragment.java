/*
 * Fragment version of pull-to-refresh plus paged load-more over the RecyclerView fragment base.
 * Refresh disables load-more, resets page to 1 and calls the presenter with page and count.
 * Load-more repeats that call with the current page. addNews replaces the data on page 1 and
 * appends on later pages. It marks the end when a batch is short and always advances page for the
 * next request.
 */
package com.telrenix.rxw.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.presenter.ListPresenter;

import java.util.List;

/**
 * 这是一个带有Toolbar，Fragment和RecycleView下拉刷新的类
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewFragment<P, A, M> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Page to request next; set back to 1 by refresh and incremented at the end of addNews.
     */
    public int page = 1;
    /**
     * Number of items asked for per page.
     */
    public int count = 20;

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
        // Turns load-more on again after refresh disabled it.
        adapter.setEnableLoadMore(true);

        // page still equals the page that was requested, since the increment comes last.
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
        // Example: cnt 20 and 7 items calls loadMoreEnd, which stops paging; 20 items calls
        // loadMoreComplete, which lets the next page load.
        if (lstNews.size() < cnt) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // A first page moves page to 2, so the next load-more fetches page 2.
        page++;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(
                    R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1
            );
            mSwipeRefreshWidget.setOnRefreshListener(this);
        }

        // Needs the adapter made by super.initAllMembersView, so it must follow that call.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

   @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        // Stops load-more from firing during the page-1 fetch; addNews turns it back on.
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
