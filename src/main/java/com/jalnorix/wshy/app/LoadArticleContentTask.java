/*
 * Runs one article load: the busy flag is set on the UI thread, the page is fetched on a worker
 * thread, and on success the article record, the title and the WebView are updated together.
 */
package com.jalnorix.wshy.app;

import android.os.AsyncTask;

import com.liux.app.loader.ContentLoader;

/**
 * Fetches the article's page through the ContentLoader and shows it in the WebView.
 */
class LoadArticleContentTask extends AsyncTask<String, Void, String> {
    final PageArticleActivity activity;
    private String url;

    LoadArticleContentTask(PageArticleActivity activity) {
        this.activity = activity;
        // Created only once, then shared by every later task of the same page.
        if (activity.contentLoader == null)
            activity.contentLoader = new ContentLoader();
    }

    @Override
    protected void onPreExecute() {
        activity.isLoading = true;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first url is used, so execute must be given one; it is kept for onPostExecute.
        url = urls[0];
        return activity.contentLoader.load(url);
    }

    @Override
    protected void onPostExecute(String content) {
        // Cleared in both outcomes; a failed load leaves the previous article data and page in
        // place.
        activity.isLoading = false;
        if (content == null) {
            activity.showToast(activity.getString(R.string.failure_load_data));
            return;
        }
        activity.article.url = url;
        activity.article.title = activity.title;
        activity.article.content = content;
        activity.titleView.setText(activity.title);
        // The article url is the base, so relative links and images in the content resolve against
        // it.
        activity.webView.loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
    }
}
