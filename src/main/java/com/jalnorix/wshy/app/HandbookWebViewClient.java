/*
 * Intercepts link navigation in the handbook WebView so that one special link closes its screen.
 */
package com.jalnorix.wshy.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A handbook page's back() leaves through the link app://exit when it has nowhere to go back to;
 * that link closes the screen.
 */
class HandbookWebViewClient extends WebViewClient {
    final PageHandBookActivity activity;

    HandbookWebViewClient(PageHandBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("app://exit")) {
            activity.finish();
            return true;
        }
        return false;
    }
}
