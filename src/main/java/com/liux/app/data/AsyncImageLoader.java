/*
 * Loads images for ImageViews in the background, with an in-memory cache keyed by url. A cached
 * bitmap is shown at once. Otherwise a new thread downloads and decodes the image, and the
 * main-thread handler caches and shows it. show() is the only place a bitmap is applied, and it
 * does so only while the view's tag still names that url.
 */
package com.liux.app.data;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * 异步图片加载器：图片网址取自 ImageView 的 tag，下载后显示，并把以控件 id 为键的 tag 标为 "loaded"。
 */
public class AsyncImageLoader {

    public interface ImageCallback {
        void imageLoaded(ImageView view, Bitmap bitmap);
    }

    private static AsyncImageLoader instance;
    /**
     * Written only on the main thread, through the handler.
     */
    private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates one shared loader lazily; it is synchronized so that two first calls cannot each
     * create one.
     */
    public static synchronized AsyncImageLoader getInstance(Context context) {
        if (instance == null)
            instance = new AsyncImageLoader();
        return instance;
    }

    /**
     * Loads the image named by the view's tag on a worker thread and shows it on the main thread,
     * unless the view has been given another tag meanwhile.
     */
    public void loadImage(final ImageView view, final ImageCallback callback) {
        final String url = (String) view.getTag();
        Bitmap cached = cache.get(url);
        if (cached != null) {
            show(view, url, cached, callback);
            return;
        }
        new Thread(() -> {
            try {
                byte[] data = Downloader.get(url);
                // A decode that yields null leaves the view untouched and caches nothing. A
                // download error is only printed.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null)
                    handler.post(() -> {
                        cache.put(url, bitmap);
                        show(view, url, bitmap, callback);
                    });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void show(ImageView view, String url, Bitmap bitmap, ImageCallback callback) {
        // A view that was given another url meanwhile keeps its newer image.
        if (!url.equals(view.getTag()))
            return;
        view.setImageBitmap(bitmap);
        if (view.getId() != View.NO_ID)
            view.setTag(view.getId(), "loaded");
        if (callback != null)
            callback.imageLoaded(view, bitmap);
    }
}
