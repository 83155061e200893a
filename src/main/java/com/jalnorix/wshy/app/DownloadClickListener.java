/*
 * Saves the loaded article's HTML as a UTF-8 file named after its title. It then shows the saved
 * path, or the error text if writing fails.
 */
package com.jalnorix.wshy.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.view.View;

import com.liux.app.common.StoragePaths;

/**
 * 下载：把已载入的文章保存到应用目录，并提示保存的位置。
 */
class DownloadClickListener implements View.OnClickListener {
    final PageArticleActivity activity;

    DownloadClickListener(PageArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No content means the page has not loaded yet, so nothing is written.
        if (activity.article.content == null)
            return;
        File file = new File(StoragePaths.appRoot, activity.article.title + ".html");
        // Creates the app directory on first use; an existing file with the same title is
        // overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(activity.article.content.getBytes("UTF-8"));
            activity.showToast(file.getPath());
        } catch (IOException e) {
            activity.showToast(e.toString());
        }
    }
}
