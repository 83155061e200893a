/*
 * Article data holder with one extra field for the channel id.
 */
package com.liux.app.json;

/**
 * 收藏的文章，记着收藏时所在的频道。
 */
public class FavoriteInfo extends ArticleInfo {
    public int channelId;
}
