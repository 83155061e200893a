/*
 * Title-row adapter over a channel loader, with no behaviour of its own.
 */
package com.jalnorix.wshy.app;

import android.content.Context;

import com.liux.app.loader.ChannelLoader;

class ThumbArticleAdapter extends ArticleListAdapter {

    ThumbArticleAdapter(Context context, ChannelLoader loader) {
        super(context, loader);
    }
}
