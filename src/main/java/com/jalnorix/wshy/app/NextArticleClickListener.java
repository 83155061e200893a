/*
 * Moves the article page to the next article. The walk used depends on whether the page holds the
 * favourites list.
 */
package com.jalnorix.wshy.app;

import android.view.View;

/**
 * 下一篇：在收藏或文章列表中。
 */
class NextArticleClickListener implements View.OnClickListener {
    final PageArticleActivity activity;

    NextArticleClickListener(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is read on every click, so the choice follows the page's current state.
        if (activity.isFavoriteList)
            activity.openNextFromFavorites();
        else
            activity.openNextFromList();
    }
}
