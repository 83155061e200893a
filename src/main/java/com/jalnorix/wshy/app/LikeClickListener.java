/*
 * Adds the open article to the shared favourites list.
 */
package com.jalnorix.wshy.app;

import android.view.View;

import com.liux.app.MainApp;

/**
 * 喜欢：把文章加入收藏，按钮随之失效。
 */
class LikeClickListener implements View.OnClickListener {
    final PageArticleActivity activity;

    LikeClickListener(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page's url and title are copied in first, so the favourite records what is on
        // screen. Disabling the button stops further presses from adding it again.
        activity.favorite.url = activity.url;
        activity.favorite.title = activity.title;
        MainApp.getInstance().favoriteList.add(activity.favorite);
        v.setEnabled(false);
    }
}
