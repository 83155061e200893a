/*
 * Loads the home configuration into one ConfigInfo from one of three sources: the copy bundled in
 * assets, the cached copy in app-private storage, or the download host. download only fetches and
 * caches the text and never updates config, so loadCache must run afterwards to see the new
 * values. isLoaded reports whether the cached file exists, not whether config has been filled.
 */
package com.liux.app.loader;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;

import com.liux.app.common.BaseConfig;
import com.liux.app.data.Downloader;
import com.liux.app.json.ConfigInfo;

/**
 * 首页配置：应用自带的默认配置（assets/config.json），下载后缓存在设备上。
 */
public class ConfigLoader extends Downloader {
    /**
     * The same name is used for the asset, the cached file and the path on the download host.
     */
    private static final String FILE = "config.json";
    private final Context context;
    /**
     * Starts as an empty ConfigInfo, so its fields stay at their defaults until a read succeeds.
     */
    public ConfigInfo config = new ConfigInfo();

    public ConfigLoader(Context context) {
        this.context = context;
    }

    /** 缓存中是否有配置 */
    public boolean isLoaded() {
        return context.getFileStreamPath(FILE).exists();
    }

    public void loadDefault() throws IOException {
        try (InputStream in = context.getAssets().open(FILE)) {
            // JSON errors are wrapped, so callers handle a broken bundled file the same way as a
            // missing asset, as an IOException.
            read(new String(in.readAllBytes(), "UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public boolean loadCache() {
        String json = ChannelLoader.readFile(context, FILE);
        try {
            if (json != null) {
                read(json);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从下载主机读取配置并写入缓存。
     */
    @Override
    public void download() {
        try {
            String json = getString("http://" + BaseConfig.APP_DOWNLOAD_HOST + "/" + FILE);
            // Parsed only to validate the reply; one that is not a JSON object throws before the
            // write, so the previous cache survives.
            new JSONObject(json);
            ChannelLoader.writeFile(context, FILE, json);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    private void read(String json) throws JSONException {
        JSONObject item = new JSONObject(json);
        // Each read overwrites all seven fields rather than merging, and a missing key becomes
        // empty text.
        config.pages = item.optString("pages");
        config.bgcolors = item.optString("bgcolors");
        config.indeximgsize = item.optString("indeximgsize");
        config.listimgsize = item.optString("listimgsize");
        config.search_url = item.optString("search_url");
        config.family_title = item.optString("family_title");
        config.family = item.optString("family");
    }
}
