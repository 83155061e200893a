/*
 * Opens articles from the recent tab's list and walks that same list.
 */
package com.jalnorix.wshy.app;

class RecentItemClickListener extends ArticleItemClickListener {

    RecentItemClickListener(PageArticleTabListActivity activity) {
        super(activity.recentLoader);
    }
}
