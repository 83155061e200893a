/*
 * Animation listener that puts a bar back into the layout as its show animation begins.
 */
package com.jalnorix.wshy.app;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the bar when its show animation starts (the top bar; AlphaShowAnimationListener the
 * bottom).
 */
class BarShowAnimationListener implements Animation.AnimationListener {
    final View bar;

    BarShowAnimationListener(PageArticleActivity activity) {
        this(activity.topBar);
    }

    BarShowAnimationListener(View bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The bar becomes VISIBLE at the start; otherwise a GONE bar would stay hidden for the
        // whole animation.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
