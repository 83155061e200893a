package com.liux.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 循环轮播控件：每次只显示适配器中的一项，可自动播放，也可横向滑动切换。
 */
public class ViewFlow extends FrameLayout {

    private Adapter adapter;
    private ViewFlowCircleIndicator indicator;
    private int position;
    private long timeSpan = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            setSelection(position + 1);
            handler.postDelayed(this, timeSpan);
        }
    };
    private final GestureDetector detector;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int count = adapter == null ? 0 : adapter.getCount();
                if (count == 0 || Math.abs(vx) <= Math.abs(vy))
                    return false;
                if (vx < 0)
                    setSelection(position + 1);
                else
                    setSelection(position > 0 ? position - 1 : count - 1);
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * 设置两侧缓冲的位置数，并以它作为位置的起点（当前位置设为 sideBuffer，之后的位置由此往后数）。
     */
    public void setSideBuffer(int sideBuffer) {
        position = sideBuffer;
    }

    public void setFlowIndicator(ViewFlowCircleIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
    }

    /** 显示第 position 项（对数量取模），并通知指示器。 */
    public void setSelection(int position) {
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
        handler.removeCallbacks(autoFlow);
        handler.postDelayed(autoFlow, timeSpan);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoFlow);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return true;
    }
}
