/*
 * Opens articles from the hot tab's list and walks that same list.
 */
package com.jalnorix.wshy.app;

class HotItemClickListener extends ArticleItemClickListener {

    HotItemClickListener(PageArticleTabListActivity activity) {
        super(activity.hotLoader);
    }
}
