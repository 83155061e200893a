/*
 * Application object that exposes itself as a static singleton. It holds state shared between
 * pages: the home config strings, the list used for article paging, and the favourites.
 */
package com.liux.app;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.liux.app.loader.ChannelLoader;
import com.liux.app.loader.FavoriteLoader;

/**
 * 应用对象：保存首页配置、文章页翻页所用的列表和收藏。
 */
public class MainApp extends Application {
    private static MainApp instance;

    public String pages, bgColors, indexImgSize, listImgSize, searchUrl, familyTitle, family;
    /** 文章页上一篇/下一篇所用的文章列表 */
    public ChannelLoader articleList;
    public FavoriteLoader favoriteList;

    public static MainApp getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One favourites list for the whole process, created when the app starts.
        favoriteList = new FavoriteLoader(this);
    }

    /**
     * 收到新文章时是否播放提示音（设置项 sound_enabled，默认开启）。
     */
    public boolean isSoundEnabled() {
        // Read from the default preferences on every call, so a changed setting applies at once.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("sound_enabled", true);
    }

    /**
     * 设置标题栏按钮的图片和背景，0 表示保留布局中的设置。
     */
    public static void initTitleButton(Activity activity, ImageView button, int imageRes,
            int backgroundRes) {
        // Example: imageRes 0 with a background id keeps the layout's image and changes only the
        // background.
        if (imageRes != 0)
            button.setImageResource(imageRes);
        if (backgroundRes != 0)
            button.setBackgroundResource(backgroundRes);
    }
}
