/*
 * Switches the tab list page between its three lists when a tab image is tapped.
 */
package com.jalnorix.wshy.app;

import android.view.View;

/**
 * A tab image shows its list, hides the other two and marks itself selected.
 */
class TabImageClickListener implements View.OnClickListener {
    final PageArticleTabListActivity activity;

    TabImageClickListener(PageArticleTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Identity check: any view that is neither the recent image nor the hot image selects tab
        // 3.
        activity.currentTab = v == activity.tabRecentImage ? 1 : v == activity.tabHotImage ? 2 : 3;
        View[] images = { activity.tabRecentImage, activity.tabHotImage, activity.tabTopImage };
        // Example: tapping the hot image sets tab 2. Only images[1] is selected, and only the hot
        // list is VISIBLE; the other two are GONE.
        for (int tab = 1; tab <= 3; tab++) {
            images[tab - 1].setSelected(tab == activity.currentTab);
            LoadTabTask.list(activity, tab).setVisibility(
                    tab == activity.currentTab ? View.VISIBLE : View.GONE);
        }
    }
}
