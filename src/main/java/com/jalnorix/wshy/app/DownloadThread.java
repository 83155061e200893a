/*
 * Runs a Downloader's download() on its own thread once start() is called.
 */
package com.jalnorix.wshy.app;

import com.liux.app.data.Downloader;

class DownloadThread extends Thread {
    final HomeActivity activity;
    private final Downloader downloader;

    /**
     * The downloader is fixed here; calling run() directly instead of start() would block the
     * caller.
     */
    DownloadThread(HomeActivity activity, Downloader downloader) {
        this.activity = activity;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        // The download blocks only this thread, not the UI thread.
        downloader.download();
    }
}
