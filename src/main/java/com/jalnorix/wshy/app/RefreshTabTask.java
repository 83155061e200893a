/*
 * A full tab reload bound to whichever tab is current when it is created.
 */
package com.jalnorix.wshy.app;

/**
 * Pull-down refresh: reloads the list shown.
 */
class RefreshTabTask extends LoadTabTask {

    RefreshTabTask(PageArticleTabListActivity activity) {
        super(activity, activity.currentTab);
    }
}
