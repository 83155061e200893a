/*
 * Closes the home sliding menu from a button and records the menu as closed in HomeActivity's
 * static flag.
 */
package com.jalnorix.wshy.app;

import android.view.View;

/**
 * The flag is static, so it is shared by every HomeActivity instance.
 */
class MenuCloseClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MenuCloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Closes the menu only if it is showing. menuClosed becomes true either way, which lets
        // HomeFlingListener accept flings again.
        if (activity.slidingMenu.isMenuOpen()) {
            activity.slidingMenu.closeMenu();
        }
        HomeActivity.menuClosed = true;

    }
}
