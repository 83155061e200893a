/*
 * Runs a search by setting the channel URL to the base URL plus the keyword and doing a normal
 * network refresh, so results load, page and count like a channel.
 */
package com.liux.app.loader;

import android.content.Context;

import com.liux.app.json.ChannelInfo;

/**
 * 搜索结果：关键词接在搜索网址后面，结果与频道列表相同。
 */
public class SearchLoader extends ChannelLoader {
    private final String baseUrl;
    /** 上次搜索的关键词 */
    public String keyword;

    public SearchLoader(Context context, String baseUrl) {
        super(context, new ChannelInfo());
        this.baseUrl = baseUrl;
        // Id -1 gives this loader its own cache file, channel_-1.json, which each search
        // overwrites.
        channel.id = -1;
    }

    public boolean search(String keyword) {
        this.keyword = keyword;
        channel.url = baseUrl + keyword;
        return refreshFromNetwork();
    }
}
