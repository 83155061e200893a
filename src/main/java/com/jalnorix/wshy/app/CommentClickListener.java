/*
 * Hands the article's address to an app that can handle a view intent for it.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 评论：在浏览器中打开文章的网页，读者在那里评论。
 */
class CommentClickListener implements View.OnClickListener {
    final PageArticleActivity activity;

    CommentClickListener(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.url is parsed as it stands, so the page must have set it before the click.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
    }
}
