/*
 * Fetches a fresh channel from the network on a background thread, then on the main thread ends
 * the list's refresh state and reports the outcome. Failure gives an error toast, new articles
 * give a count notice with optional sound, and no new articles give a silent notice.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;

import com.liux.app.MainApp;
import com.liux.app.widget.NoticeToast;

class ArticleDownloadTask extends AsyncTask<Void, Void, Boolean> {
    final ArticleListActivity activity;

    ArticleDownloadTask(ArticleListActivity activity) {
        this.activity = activity;
    }

    protected Boolean downloadArticles(Void... nothing) {
        return activity.channelLoader.refreshFromNetwork();
    }

    protected void onDownloadResult(Boolean success) {
        // Refresh state is ended before any branch, so it ends on every outcome, including
        // failure.
        activity.listView.onRefreshComplete();
        if (!success) {
            activity.showToast(activity.getString(R.string.failure_load_data));
        } else if (activity.channelLoader.newArticleCount > 0) {
            activity.adapter.notifyDataSetChanged();
            NoticeToast
                    .make(
                            activity,
                            activity.getString(R.string.received_articles,
                                    activity.channelLoader.newArticleCount),
                            ((MainApp) activity.getApplicationContext())
                                    .isSoundEnabled()).show();

        } else {
            // Success with zero new articles still shows a notice, always without sound.
            NoticeToast.make(activity,
                    activity.getString(R.string.no_more_article_online),
                    false).show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return downloadArticles(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onDownloadResult(result);
    }
}
