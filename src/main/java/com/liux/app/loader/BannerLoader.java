/*
 * Fetches two JSON documents from the download host over plain HTTP and maps them to plain info
 * objects. banner.json holds a "list" array of banners, and ad.json holds a single ad object. Each
 * method makes one call to Downloader.getString and parses the reply with org.json. Neither method
 * keeps state between calls, and a network or parse failure is printed rather than thrown.
 */
package com.liux.app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.liux.app.common.BaseConfig;
import com.liux.app.data.Downloader;
import com.liux.app.json.AdInfo;
import com.liux.app.json.BannerInfo;

/**
 * 从下载主机读取首页的 banner 和广告。
 */
public class BannerLoader {

    /**
     * 读取失败时返回空列表。
     */
    public List<BannerInfo> loadBanners() {
        // Created before the try, so a failure partway through the array still returns the banners
        // parsed so far; for example, a bad third entry yields a two-element list.
        List<BannerInfo> banners = new ArrayList<BannerInfo>();
        try {
            JSONArray list = new JSONObject(Downloader.getString("http://"
                    + BaseConfig.APP_DOWNLOAD_HOST + "/banner.json")).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                BannerInfo banner = new BannerInfo();
                // optString gives an empty string for a missing key, so every banner field is
                // filled even when the entry lacks it.
                banner.title = item.optString("title");
                banner.image = item.optString("image");
                banner.type = item.optString("type");
                banner.url = item.optString("url");
                banners.add(banner);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return banners;
    }

    /**
     * 读取失败时返回 null。
     */
    public AdInfo loadAdInfo() {
        try {
            // The whole reply is the ad object itself, unlike banner.json, which wraps its entries
            // in "list".
            JSONObject item = new JSONObject(Downloader.getString("http://"
                    + BaseConfig.APP_DOWNLOAD_HOST + "/ad.json"));
            AdInfo ad = new AdInfo();
            ad.image = item.optString("image");
            ad.type = item.optString("type");
            ad.url = item.optString("url");
            return ad;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
