/*
 * Opens articles from the top tab's list and walks that same list.
 */
package com.jalnorix.wshy.app;

class TopItemClickListener extends ArticleItemClickListener {

    TopItemClickListener(PageArticleTabListActivity activity) {
        super(activity.topLoader);
    }
}
