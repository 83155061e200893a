package com.liux.app.widget;

/**
 * 列表下拉刷新与加载更多的回调。
 */
public interface OnRefreshListener {

    /** 下拉刷新时调用。 */
    void onRefresh();

    /** 需要加载更多时调用。 */
    void onLoadMore();
}
