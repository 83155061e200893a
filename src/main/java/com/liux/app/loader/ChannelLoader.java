/*
 * Holds one channel's article list in memory and fills it from JSON shaped as
 * {list:[{id,title,url}], page, pages}. The data comes either from a private file on the device or
 * from the channel URL. loadLocal and refreshFromNetwork replace the list with page one, and only
 * a successful network refresh overwrites the cached file. loadMore appends the next page, which
 * it fetches by adding &p= to the URL. Every successful parse updates page, pages and loaded,
 * which drive hasNextPage and isLoaded. Subclasses reuse items, loaded, newArticleCount and the
 * two file helpers.
 */
package com.liux.app.loader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;

import com.liux.app.data.Downloader;
import com.liux.app.json.ArticleInfo;
import com.liux.app.json.ChannelInfo;

/**
 * 频道的文章列表：按页从网络读取，第一页保存在设备上。
 */
public class ChannelLoader {
    final Context context;
    public final ChannelInfo channel;
    /**
     * Shared with subclasses, which fill it directly; getItem throws for a position outside
     * 0..getCount()-1.
     */
    final List<ArticleInfo> items = new ArrayList<ArticleInfo>();
    boolean loaded;
    /**
     * Both stay 0 until the first parse, so hasNextPage is false before anything has loaded.
     */
    private int page, pages;
    /** 上次从网络刷新时新出现的文章数 */
    public int newArticleCount;

    public ChannelLoader(Context context, ChannelInfo channel) {
        this.context = context;
        this.channel = channel;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasNextPage() {
        return page < pages;
    }

    public boolean hasMore() {
        return hasNextPage();
    }

    public int getCount() {
        return items.size();
    }

    public ArticleInfo getItem(int position) {
        return items.get(position);
    }

    private String cacheName() {
        // There is one cache file per channel id; for example, channel 7 uses channel_7.json.
        return "channel_" + channel.id + ".json";
    }

    /**
     * 读取上次刷新时保存在设备上的第一页。
     */
    public void loadLocal() {
        // A missing file gives null, so the list is left as it is.
        String json = readFile(context, cacheName());
        try {
            if (json != null)
                read(json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从网络读取第一页并保存，统计原来没有的文章数。
     */
    public boolean refreshFromNetwork() {
        // Ids present before the refresh; an article counts as new only if its id was absent, e.g.
        // old ids {1,2,3} and a new page {3,4,5} give newArticleCount 2.
        Set<Integer> known = new HashSet<Integer>();
        for (ArticleInfo article : items)
            known.add(article.id);
        try {
            String json = Downloader.getString(channel.url);
            // Parsed before writing, so a reply that is not valid JSON never replaces the cached
            // file.
            read(json, true);
            writeFile(context, cacheName(), json);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // On failure, newArticleCount keeps its previous value.
            return false;
        }
        newArticleCount = 0;
        for (ArticleInfo article : items)
            if (!known.contains(article.id))
                newArticleCount++;
        return true;
    }

    /**
     * 读取下一页，接在列表后面。
     */
    public boolean loadMore() {
        try {
            // Asks for the page after the last parsed one, and the channel URL must already
            // contain a query, since the page is joined with &. A failed request leaves page
            // unchanged, so the same page is tried next time.
            read(Downloader.getString(channel.url + "&p=" + (page + 1)), false);
            return true;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void read(String json, boolean firstPage) throws JSONException {
        JSONObject result = new JSONObject(json);
        JSONArray list = result.getJSONArray("list");
        // Only page one clears the list; later pages append, so an id repeated across pages
        // appears twice.
        if (firstPage)
            items.clear();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            ArticleInfo article = new ArticleInfo();
            article.id = item.optInt("id");
            article.title = item.optString("title");
            article.url = item.optString("url");
            items.add(article);
        }
        // Missing fields default to 1, so a reply without them reports no next page.
        page = result.optInt("page", 1);
        pages = result.optInt("pages", 1);
        loaded = true;
    }

    /** 读取应用目录中的文件，没有时返回 null。 */
    static String readFile(Context context, String name) {
        try (InputStream in = context.openFileInput(name)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    static void writeFile(Context context, String name, String text) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name, and I/O errors propagate to the
        // caller.
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
