package com.jalnorix.wshy.app;

import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {

    final HomeChannelFragment fragment;

    DrawerCloseClickListener(HomeChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the menu and then clears menuOpen, which makes HomeFlingListener reject every
        // fling.
        fragment.homeActivity.openMenu();
        HomeActivity.menuOpen = false;
    }

}
