/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.jalnorix.wshy.app;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
    final HomeActivity activity;

    TouchConsumeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        return true;
    }
}
