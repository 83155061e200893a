/*
 * Shows one adapter view at a time in a frame and advances by rebuilding the child for position+1,
 * wrapping with modulo so the sequence loops. Auto play reposts a runnable on the main looper
 * every timeSpan milliseconds. An attached indicator is refreshed after every change. The stored
 * position grows without bound, and readers take it modulo the count.
 */
package com.liux.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 循环轮播控件：每次只显示适配器中的一项，可自动播放。
 */
public class ViewFlow extends FrameLayout {

    private Adapter adapter;
    private ViewFlowCircleIndicator indicator;
    private int position;
    private long timeSpan = 3000;
    /**
     * Bound to the main looper, so auto-play steps always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself after each step, so it keeps running until it is removed in
            // startAutoFlowTimer or on detach.
            setSelection(position + 1);
            handler.postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** 两侧缓冲的项数；只建当前项的视图，所以它只用作位置的起点。 */
    public void setSideBuffer(int sideBuffer) {
        position = sideBuffer;
    }

    public void setFlowIndicator(ViewFlowCircleIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
    }

    /** 显示第 position 项（对数量取模），并通知指示器。 */
    public void setSelection(int position) {
        // The old view is removed first, and an empty or missing adapter leaves the frame blank;
        // with 3 banners, position 7 shows item 1.
        removeAllViews();
        this.position = position;
        if (adapter != null && adapter.getCount() > 0)
            addView(adapter.getView(position % adapter.getCount(), null, this));
        if (indicator != null)
            indicator.updateIndicator();
    }

    /** 当前位置（未取模，调用者对数量取模）。 */
    public int getSelectedItemPosition() {
        return position;
    }

    /** 自动播放的间隔（毫秒）。 */
    public void setTimeSpan(long millis) {
        timeSpan = millis;
    }

    /** 开始自动播放：每隔 timeSpan 毫秒前进一项。 */
    public void startAutoFlowTimer() {
        // Removing the callback first keeps a repeated start from running two loops at once.
        handler.removeCallbacks(autoFlow);
        handler.postDelayed(autoFlow, timeSpan);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop once the view leaves the window.
        handler.removeCallbacks(autoFlow);
        super.onDetachedFromWindow();
    }
}
