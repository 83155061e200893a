/*
 * Refreshes one tab's list from the network and redraws it. The static helpers map a tab number to
 * that tab's loader, list view and adapter, and the subclasses reuse them.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;

import com.liux.app.loader.ChannelLoader;
import com.liux.app.widget.MyListView;

/**
 * Loads one tab's list: 1 recent, 2 hot, 3 this channel's favourites.
 */
class LoadTabTask extends AsyncTask<Void, Void, Boolean> {
    final PageArticleTabListActivity activity;
    /**
     * Fixed at construction, so if the user switches tabs during the load, the tab that started it
     * is still the one updated.
     */
    final int tab;

    LoadTabTask(PageArticleTabListActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    static ChannelLoader loader(PageArticleTabListActivity activity, int tab) {
        // Any number other than 1 or 2 picks the top tab, such as 3 or 0. The three helpers must
        // keep the same mapping.
        return tab == 1 ? activity.recentLoader : tab == 2 ? activity.hotLoader
                : activity.topLoader;
    }

    static MyListView list(PageArticleTabListActivity activity, int tab) {
        return tab == 1 ? activity.recentList : tab == 2 ? activity.hotList : activity.topList;
    }

    static ArticleListAdapter adapter(PageArticleTabListActivity activity, int tab) {
        return tab == 1 ? activity.recentAdapter : tab == 2 ? activity.hotAdapter
                : activity.topAdapter;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loader(activity, tab).refreshFromNetwork();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Ends the pull-down state before the result is checked, so it also ends on failure.
        list(activity, tab).onRefreshComplete();
        if (success) {
            adapter(activity, tab).notifyDataSetChanged();
        } else {
            activity.showToast(activity.getString(R.string.failure_load_data));
        }
    }
}
