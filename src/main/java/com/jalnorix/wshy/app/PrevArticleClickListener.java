/*
 * Moves the article page to the previous article. The walk used depends on whether the page holds
 * the favourites list.
 */
package com.jalnorix.wshy.app;

import android.view.View;

/**
 * 上一篇：在收藏或文章列表中。
 */
class PrevArticleClickListener implements View.OnClickListener {
    final PageArticleActivity activity;

    PrevArticleClickListener(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is read on every click, so the choice follows the page's current state.
        if (activity.isFavoriteList)
            activity.openPreviousFromFavorites();
        else
            activity.openPreviousFromList();
    }
}
