/*
 * Opens the system share chooser with the article as plain text.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.view.View;

/**
 * 分享文章的标题和链接。
 */
class ShareClickListener implements View.OnClickListener {
    final PageArticleActivity activity;

    ShareClickListener(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.title);
        // The body is the title, a space, then the url: the title News with the url u gives "News
        // u". The title also heads the chooser.
        intent.putExtra(Intent.EXTRA_TEXT, activity.title + " " + activity.url);
        activity.startActivity(Intent.createChooser(intent, activity.title));
    }
}
