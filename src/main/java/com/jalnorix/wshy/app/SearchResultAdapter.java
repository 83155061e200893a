/*
 * Shows search results as title rows, read from the search loader.
 */
package com.jalnorix.wshy.app;

import android.content.Context;

import com.liux.app.loader.SearchLoader;

class SearchResultAdapter extends ArticleListAdapter {

    SearchResultAdapter(Context context, SearchLoader loader) {
        super(context, loader);
    }
}
