/*
 * Runs the home configuration load on a worker thread, then finishes the home setup on the UI
 * thread.
 */
package com.jalnorix.wshy.app;

import java.util.ArrayList;

import android.os.AsyncTask;

import com.liux.app.json.BannerInfo;
import com.liux.app.loader.BannerLoader;

/**
 * Loads the home config off the UI thread, then puts the channel fragment into the sliding menu's
 * centre and starts loading the banners and the ad.
 */
class InitConfigTask extends AsyncTask<Void, Void, Boolean> {
    final HomeActivity activity;

    InitConfigTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return activity.loadConfig();
    }

    @Override
    protected void onPostExecute(Boolean isNetEnable) {
        // A fresh loader is made each time, replacing any loader the activity held before.
        activity.bannerLoader = new BannerLoader();
        // bindFlow needs a banner list before the first load has finished.
        activity.banners = new ArrayList<BannerInfo>();
        activity.channelFragment = new HomeChannelFragment();
        // executePendingTransactions applies this add at once. The fragment is therefore already
        // attached when startBackgroundSync runs, rather than on a later pass of the main loop.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.home_fragment, activity.channelFragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.startBackgroundSync();
    }
}
