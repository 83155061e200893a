package com.jalnorix.wshy.app;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation callback that turns the home menu flag off while a show animation runs, then shows the
 * content layout if present and turns the flag back on.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    final HomeActivity activity;

    ShowAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // menuEnabled reads false from the start until onAnimationEnd.
        activity.menuEnabled = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.contentLayout != null) {
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
        activity.menuEnabled = true;
    }
}
