package com.jalnorix.wshy.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeFlingListener extends GestureDetector.SimpleOnGestureListener {
    final HomeActivity activity;

    HomeFlingListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Example on a 1080-pixel-wide screen: a fling starting left of x 270, outside tabLayout's
     * vertical span, at over 1000 px/s rightward, counts only while menuClosed is true.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // 在tabLayout范围外、从屏幕左侧四分之一处开始的向右快速滑动
        return velocityX > 1000.0f
                && (e1.getY() < activity.channelFragment.tabLayout.getTop()
                        || e1.getY() > activity.channelFragment.tabLayout.getBottom())
                && e1.getX() < activity.displayMetrics.widthPixels / 4
                && HomeActivity.menuClosed;
    }

}
