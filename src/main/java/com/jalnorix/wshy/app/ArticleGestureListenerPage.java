/*
 * Extends the base fling handling on the article page: a fling that the base listener accepts also
 * sets the page's exitMode.
 */
package com.jalnorix.wshy.app;

import android.view.MotionEvent;

/**
 * A right fling on the article page asks it to close (exitMode -1).
 */
class ArticleGestureListenerPage extends ArticleFlingListener {
    final PageArticleActivity page;

    ArticleGestureListenerPage(PageArticleActivity activity) {
        super(activity);
        this.page = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A rejected fling leaves exitMode untouched and returns false, so it is not consumed.
        if (super.onFling(e1, e2, velocityX, velocityY)) {
            page.exitMode = -1;
            return true;
        }
        return false;
    }
}
