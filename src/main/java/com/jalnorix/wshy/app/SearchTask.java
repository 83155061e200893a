/*
 * Runs a search on a worker thread and updates the result list on the UI thread.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;

import com.liux.app.util.StringUtils;

/**
 * Searches the keyword and lists the results; with no keyword nothing is searched.
 */
class SearchTask extends AsyncTask<Void, Void, Boolean> {
    final PageSearchActivity activity;
    final String query;

    SearchTask(PageSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // null stands for no keyword, so onPostExecute ends the refresh without showing a toast.
        if (StringUtils.isEmpty(query))
            return null;
        return activity.searchLoader.search(query);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Called first in every outcome, so the pull-down state never stays on.
        activity.resultList.onRefreshComplete();
        if (success == null)
            return;
        if (success)
            activity.searchAdapter.notifyDataSetChanged();
        else
            activity.showToast(activity.getString(R.string.failure_load_data));
    }
}
