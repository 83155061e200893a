/*
 * Keeps favourites as a JSON array of {title,url,channelId} in favorites.json and exposes them
 * through the inherited list, filtered by the chosen channel ids. loadLocal rebuilds items from
 * the file each time it is called. refreshFromNetwork does the same without any network call. add
 * rewrites the whole file but leaves items alone, so callers must run loadLocal afterwards to see
 * the new entry.
 */
package com.liux.app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;

import com.liux.app.json.ChannelInfo;
import com.liux.app.json.FavoriteInfo;

/**
 * 收藏：保存在设备上，列表只含所选频道的收藏（未选频道时为全部）。
 */
public class FavoriteLoader extends ChannelLoader {
    private static final String FILE = "favorites.json";
    /**
     * An empty array means no channel is chosen, which selects every favourite and files new ones
     * under channel 0.
     */
    private int[] channelIds = new int[0];

    public FavoriteLoader(Context context) {
        super(context, new ChannelInfo());
    }

    public void setChannelIds(int[] channelIds) {
        this.channelIds = channelIds;
    }

    /**
     * 重新读取所选频道的收藏。
     */
    @Override
    public void loadLocal() {
        items.clear();
        for (FavoriteInfo favorite : readAll())
            if (isChosen(favorite.channelId))
                items.add(favorite);
        // Set even when the file is absent or unreadable, since readAll then yields an empty list.
        loaded = true;
    }

    /**
     * 收藏在设备上，刷新就是重新读取。
     */
    @Override
    public boolean refreshFromNetwork() {
        loadLocal();
        newArticleCount = 0;
        return true;
    }

    /**
     * 把文章收藏到当前所选的频道中；已收藏的网址不再重复。
     */
    public void add(FavoriteInfo favorite) {
        List<FavoriteInfo> all = readAll();
        // Duplicates are matched by the exact url string across all channels, so a url already
        // saved under channel 3 is not added again under channel 5.
        for (FavoriteInfo old : all)
            if (old.url.equals(favorite.url))
                return;
        // The first chosen id wins; for example, ids {4,6} file the favourite under 4.
        favorite.channelId = channelIds.length > 0 ? channelIds[0] : 0;
        all.add(favorite);
        JSONArray array = new JSONArray();
        try {
            // The full list is serialised again, so the file always holds every favourite, not
            // only the chosen ones.
            for (FavoriteInfo item : all)
                array.put(new JSONObject().put("title", item.title).put("url", item.url)
                        .put("channelId", item.channelId));
            // A JSON or I/O error is printed, and the new favourite is then not saved.
            writeFile(context, FILE, array.toString());
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isChosen(int channelId) {
        for (int id : channelIds)
            if (id == channelId)
                return true;
        // Reached only without a match, so the result is true only for an empty selection: ids {}
        // accept channel 9, but ids {4} reject it.
        return channelIds.length == 0;
    }

    private List<FavoriteInfo> readAll() {
        List<FavoriteInfo> all = new ArrayList<FavoriteInfo>();
        String json = readFile(context, FILE);
        try {
            // A missing file reads as an empty array; a corrupt one is printed and yields whatever
            // entries were parsed before the error.
            JSONArray array = new JSONArray(json == null ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                FavoriteInfo favorite = new FavoriteInfo();
                favorite.title = item.optString("title");
                favorite.url = item.optString("url");
                favorite.channelId = item.optInt("channelId");
                all.add(favorite);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return all;
    }
}
