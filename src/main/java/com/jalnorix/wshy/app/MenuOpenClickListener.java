/*
 * Opens the home sliding menu from a button in the channel fragment.
 */
package com.jalnorix.wshy.app;

import android.view.View;

class MenuOpenClickListener implements View.OnClickListener {

    /**
     * The activity is reached through the fragment's homeActivity field at click time.
     */
    final HomeChannelFragment fragment;

    MenuOpenClickListener(HomeChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the menu and then clears menuClosed, which makes HomeFlingListener reject every
        // fling.
        fragment.homeActivity.openMenu();
        HomeActivity.menuClosed = false;
    }

}
