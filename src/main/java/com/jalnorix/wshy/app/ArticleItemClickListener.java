/*
 * Turns a click on a list row into an open article page. The row position is shifted past the
 * list's header views and sent as the "position" extra. The list to walk is handed over either as
 * the favourites flag or through MainApp.articleList.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.liux.app.MainApp;
import com.liux.app.loader.ChannelLoader;
import com.liux.app.loader.FavoriteLoader;

/**
 * Opens the clicked article; the article page walks the same list with previous/next.
 */
class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelLoader list;

    ArticleItemClickListener(ArticleListActivity activity) {
        this(activity.channelLoader);
    }

    ArticleItemClickListener(ChannelLoader list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's pull-down header comes before the first article.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        Intent intent = new Intent(parent.getContext(), PageArticleActivity.class);
        intent.putExtra("position", index);
        // Favourites leave MainApp.articleList as it was; the flag alone tells the page to use its
        // favourites walk.
        if (list instanceof FavoriteLoader) {
            intent.putExtra("isFavoriteList", true);
        } else {
            MainApp.getInstance().articleList = list;
        }
        parent.getContext().startActivity(intent);
    }
}
