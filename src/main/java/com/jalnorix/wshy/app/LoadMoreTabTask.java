/*
 * Runs a load-more for the tab that was current at construction. It ends the list's load-more
 * state whatever the outcome.
 */
package com.jalnorix.wshy.app;

/**
 * Loads the next page of the list shown; null means there is no next page.
 */
class LoadMoreTabTask extends LoadTabTask {

    LoadMoreTabTask(PageArticleTabListActivity activity) {
        super(activity, activity.currentTab);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Checked on the worker thread first, so no request is sent when the loader has no more
        // pages.
        if (!loader(activity, tab).hasMore())
            return null;
        return loader(activity, tab).loadMore();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        list(activity, tab).onLoadMoreComplete();
        // null marks the list as complete, true redraws it, and false shows a toast and keeps the
        // list as it is.
        if (success == null) {
            list(activity, tab).setNoMoreData();
        } else if (success) {
            adapter(activity, tab).notifyDataSetChanged();
        } else {
            activity.showToast(activity.getString(R.string.failure_load_more));
        }
    }
}
