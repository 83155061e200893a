/*
 * Adds a hidden "Refreshing…" header and a clickable footer to a ListView and drives both from a
 * few flags. A downward drag of more than 80 pixels that starts while the list shows its top calls
 * onRefresh, and tapping the footer calls onLoadMore. The owner ends each operation with
 * onRefreshComplete or onLoadMoreComplete. setNoMoreData stops further load-more requests until
 * the next completed refresh.
 */
package com.liux.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 支持下拉刷新和加载更多的 ListView。
 */
public class MyListView extends ListView {

    private static final String TEXT_REFRESHING = "Refreshing…";
    private static final String TEXT_LOAD_MORE = "Load more";
    private static final String TEXT_LOADING = "Loading…";
    private static final String TEXT_NO_MORE = "No more data";
    /** 触发下拉刷新所需的最小下移距离（像素）。 */
    private static final float PULL_DISTANCE = 80;

    private final TextView header;
    private final TextView footer;
    private OnRefreshListener listener;
    /**
     * refreshing and loadingMore block a second request while one is running, and noMoreData
     * blocks load-more until onRefreshComplete clears it.
     */
    private boolean pulldownEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    /**
     * Position 0 is the header frame, so tracking is true only for a gesture that began with the
     * list at its very top.
     */
    private boolean tracking;
    private float startY;

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = createTextView(context, TEXT_REFRESHING);
        header.setVisibility(GONE);
        // 放在一个容器里，隐藏时不占高度。
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(header);
        // The header is not selectable, and data rows start at list position 1.
        addHeaderView(headerFrame, null, false);
        footer = createTextView(context, TEXT_LOAD_MORE);
        footer.setOnClickListener(v -> loadMore());
        // Added after the header, so it sits below the last row; only its own click listener
        // reacts to taps.
        addFooterView(footer, null, false);
    }

    private static TextView createTextView(Context context, String text) {
        TextView view = new TextView(context);
        // 12 dp in pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setonRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    /** 是否允许下拉刷新（默认允许）。 */
    public void setPulldownRefreshEnable(boolean enable) {
        pulldownEnable = enable;
    }

    /** 显示正在刷新的表头（不回调监听器）。 */
    public void showRefreshing() {
        refreshing = true;
        header.setVisibility(VISIBLE);
    }

    /** 刷新结束：隐藏表头，并清除“没有更多数据”的状态。 */
    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        noMoreData = false;
        footer.setText(TEXT_LOAD_MORE);
    }

    /** 加载更多结束。 */
    public void onLoadMoreComplete() {
        loadingMore = false;
        // Keeps "No more data" if setNoMoreData was called while the load ran.
        if (!noMoreData)
            footer.setText(TEXT_LOAD_MORE);
    }

    /** 没有更多数据：不再触发加载更多，直到下一次刷新完成。 */
    public void setNoMoreData() {
        noMoreData = true;
        footer.setText(TEXT_NO_MORE);
    }

    private void loadMore() {
        // Every guard must pass, so a tap during a refresh, during a running load, after
        // setNoMoreData or with no listener does nothing.
        if (refreshing || loadingMore || noMoreData || listener == null)
            return;
        loadingMore = true;
        footer.setText(TEXT_LOADING);
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            tracking = getFirstVisiblePosition() == 0;
            startY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
            // Only the net distance from down to up counts, in raw pixels: a 100 px drag down
            // fires the refresh, but a 60 px drag does not.
            if (tracking && pulldownEnable && !refreshing && listener != null
                    && ev.getY() - startY > PULL_DISTANCE) {
                showRefreshing();
                listener.onRefresh();
            }
            tracking = false;
            break;
        case MotionEvent.ACTION_CANCEL:
            tracking = false;
            break;
        }
        // The event always reaches ListView, so normal scrolling and clicks still work.
        return super.onTouchEvent(ev);
    }
}
