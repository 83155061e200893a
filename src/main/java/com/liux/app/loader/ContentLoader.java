/*
 * Fetches a page as text with one call to Downloader.getString, and turns an I/O failure into null
 * after printing it.
 */
package com.liux.app.loader;

import java.io.IOException;

import com.liux.app.data.Downloader;

/**
 * 文章内容：文章网址上的页面。
 */
public class ContentLoader {

    /**
     * 返回文章的 HTML，读取失败时返回 null。
     */
    public String load(String url) {
        try {
            return Downloader.getString(url);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
