/*
 * Loads the next page of articles in the background and encodes the outcome as an integer that the
 * main thread acts on.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;

class ArticleSyncTask extends AsyncTask<Void, Void, Integer> {
    final ArticleListActivity activity;

    ArticleSyncTask(ArticleListActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Returns 0 when nothing more is available, 1 when loadMore succeeded and -1 when it failed.
     */
    protected Integer syncArticles(Void... nothing) {
        if (activity.channelLoader.hasMore()) {
            return activity.channelLoader.loadMore() ? 1 : -1;
        } else {
            return 0;
        }
    }

    protected void onSyncResult(Integer result) {
        // Load-more state ends for every result before that result is handled.
        activity.listView.onLoadMoreComplete();
        switch (result) {
        case 0:
            // 0 marks the list as having no more data.
            activity.listView.setNoMoreData();
            break;
        case -1:
            // -1 keeps the current items and only shows a toast.
            activity.showToast(activity.getString(R.string.failure_load_more));
            break;
        case 1:
            activity.adapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return syncArticles(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onSyncResult(result);
    }
}
