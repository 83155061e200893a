/*
 * Marks the article page ready once its WebView reports that a page has finished loading.
 */
package com.jalnorix.wshy.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
    final PageArticleActivity activity;

    ArticleWebViewClient(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished load in this WebView, not only the first.
        activity.isReady = true;
    }
}
