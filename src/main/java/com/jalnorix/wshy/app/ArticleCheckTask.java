/*
 * Runs the activity's update check on a background thread, then back on the main thread redraws
 * the article list if the check found new articles.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;

class ArticleCheckTask extends AsyncTask<Void, Void, Boolean> {
    final ArticleListActivity activity;

    ArticleCheckTask(ArticleListActivity activity) {
        this.activity = activity;
    }

    protected Boolean checkArticles(Void... nothing) {
        return activity.checkForUpdates();
    }

    protected void onCheckResult(Boolean newArticle) {
        // The adapter is told to redraw only when the check reports new articles, so an unchanged
        // list is left alone.
        if (newArticle) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkArticles(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCheckResult(result);
    }

}
