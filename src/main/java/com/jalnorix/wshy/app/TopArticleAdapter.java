/*
 * Title-row adapter over a favourites loader, with no behaviour of its own.
 */
package com.jalnorix.wshy.app;

import android.content.Context;

import com.liux.app.loader.FavoriteLoader;

class TopArticleAdapter extends ArticleListAdapter {

    TopArticleAdapter(Context context, FavoriteLoader loader) {
        super(context, loader);
    }
}
