/*
 * View contract for paged lists: the presenter toggles progress and passes each page to addNews.
 */
package com.telrenix.rxw.view;

import com.telrenix.rxw.base.BaseView;

import java.util.List;

/**
 * 列表界面：cnt为1时是刷新，其它为加载更多
 */
public interface ArrayView<M> extends BaseView {
    void showProgress();

    void hideProgress();

    void addNews(List<M> list, int cnt);

    void loadData();
}
