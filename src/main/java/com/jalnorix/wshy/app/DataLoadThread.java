/*
 * Background thread that loads banners and ad info into the home activity's fields, then sends
 * empty message 0 so the handler's thread can use them.
 */
package com.jalnorix.wshy.app;

import android.os.Handler;

class DataLoadThread extends Thread {
    final HomeActivity activity;
    private final Handler handler;

    DataLoadThread(HomeActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.banners = activity.bannerLoader.loadBanners();
        activity.adInfo = activity.bannerLoader.loadAdInfo();
        handler.sendEmptyMessage(0);
    }
}
