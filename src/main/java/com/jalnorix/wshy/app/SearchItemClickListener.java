/*
 * Opens articles from the search results and walks the results list.
 */
package com.jalnorix.wshy.app;

class SearchItemClickListener extends ArticleItemClickListener {

    SearchItemClickListener(PageSearchActivity activity) {
        super(activity.searchLoader);
    }
}
