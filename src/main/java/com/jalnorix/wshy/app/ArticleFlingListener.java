/*
 * Gesture callback that decides from the two fling velocities alone whether a fling is a clear
 * rightward swipe.
 */
package com.jalnorix.wshy.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.liux.app.BaseActivity;

class ArticleFlingListener extends GestureDetector.SimpleOnGestureListener {
    final BaseActivity activity;

    ArticleFlingListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * E.g. 2000 px/s right with 300 vertical counts; 2000 right with -600 vertical does not.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // 只响应明显的水平向右快速滑动
        return velocityX > 1500.0f && Math.abs(velocityY) < 500.0f;
    }
}
