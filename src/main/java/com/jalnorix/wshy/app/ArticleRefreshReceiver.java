/*
 * Receiver bound to one article list activity that redraws its list on a refresh broadcast: the
 * whole list when no position extra is given, otherwise only that item.
 */
package com.jalnorix.wshy.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 响应文章列表刷新的广播。
 * 
 */
public class ArticleRefreshReceiver extends BroadcastReceiver {

    final ArticleListActivity activity;

    public ArticleRefreshReceiver(ArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "position" extra yields -1, which means redraw everything.
        int position = intent.getIntExtra("position", -1);
        // Broadcasts that arrive before the adapter exists are ignored.
        if (activity.adapter != null) {
            if (position == -1) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.adapter.refreshItem(position);
            }
        }
    }
}
