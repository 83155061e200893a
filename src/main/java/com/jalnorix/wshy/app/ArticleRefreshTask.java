/*
 * Loads articles for the list activity, taking search lists from the network and other lists from
 * local storage. Before loading it hides the list and shows the title layout. Afterwards it swaps
 * them back, redraws, and for non-search lists goes on to the activity's refreshArticles step.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;
import android.view.View;

class ArticleRefreshTask extends AsyncTask<Void, Void, Void> {
    final ArticleListActivity activity;

    ArticleRefreshTask(ArticleListActivity activity) {
        this.activity = activity;
    }

    protected Void loadArticles(Void... nothing) {
        if (activity.isSearch) {
            activity.channelLoader.refreshFromNetwork();
        } else {
            activity.channelLoader.loadLocal();
        }
        return null;
    }

    protected void showRefreshResult(Void nothing) {
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(View.VISIBLE);
        activity.titleLayout.setVisibility(View.GONE);

        // Only non-search lists continue to refreshArticles, because search results were just
        // fetched from the network.
        if (!activity.isSearch) {
            activity.refreshArticles();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadArticles(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showRefreshResult(result);
    }

    @Override
    protected void onPreExecute() {
        activity.listView.setVisibility(View.GONE);
        activity.titleLayout.setVisibility(View.VISIBLE);
    }

}
