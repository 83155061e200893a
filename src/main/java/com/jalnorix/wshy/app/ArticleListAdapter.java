/*
 * Backs an article list view with a ChannelLoader. The count and the items are read from the
 * loader on every call, so calling notifyDataSetChanged after a load is enough to show new rows.
 * Each row is one text line holding the title, and one row can be highlighted by its position.
 */
package com.jalnorix.wshy.app;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.liux.app.json.ArticleInfo;
import com.liux.app.loader.ChannelLoader;

/**
 * 文章列表的适配器，文章页正在显示的一项被标记出来。
 */
class ArticleListAdapter extends BaseAdapter {
    final Context context;
    final ChannelLoader loader;
    /**
     * -1 marks nothing, since list positions start at 0.
     */
    int markedPosition = -1;

    ArticleListAdapter(Context context, ChannelLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    /**
     * 标记文章页翻到的一项。
     */
    void refreshItem(int position) {
        markedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return loader.getCount();
    }

    @Override
    public ArticleInfo getItem(int position) {
        return loader.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(
                context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).title);
        // Recycled rows come back with their old background, so the background is set for every
        // row; otherwise an old highlight would stay.
        row.setBackgroundColor(position == markedPosition ? 0xFFFFE08A : Color.TRANSPARENT);
        return row;
    }
}
