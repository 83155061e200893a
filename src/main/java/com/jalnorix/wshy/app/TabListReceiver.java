/*
 * Handles the article page's position broadcast for the tab list page by updating the current
 * tab's adapter.
 */
package com.jalnorix.wshy.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Marks the item that the article page moved to in the list shown, or redraws that list when no
 * position is given.
 */
class TabListReceiver extends BroadcastReceiver {
    final PageArticleTabListActivity activity;

    TabListReceiver(PageArticleTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is also returned when the extra is missing, so such a broadcast only redraws the
        // list.
        int position = intent.getIntExtra("position", -1);
        // Uses whichever tab is current when the broadcast arrives, not the tab the article was
        // opened from.
        ArticleListAdapter adapter = LoadTabTask.adapter(activity, activity.currentTab);
        if (position == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.refreshItem(position);
        }
    }
}
