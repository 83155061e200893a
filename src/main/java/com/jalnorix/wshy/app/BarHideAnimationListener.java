/*
 * Animation listener that takes a bar out of the layout once its hide animation is over.
 */
package com.jalnorix.wshy.app;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the bar when its hide animation ends (the top bar; AlphaHideAnimationListener the bottom).
 */
class BarHideAnimationListener implements Animation.AnimationListener {
    final View bar;

    BarHideAnimationListener(PageArticleActivity activity) {
        this(activity.topBar);
    }

    BarHideAnimationListener(View bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The bar becomes GONE only at the end, so it stays drawn while it animates out and then
        // gives up its space.
        bar.setVisibility(View.GONE);
    }
}
