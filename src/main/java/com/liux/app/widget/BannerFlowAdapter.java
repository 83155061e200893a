/*
 * Supplies one full-size ImageView per banner for the carousel and asks AsyncImageLoader to fill
 * it. It also writes the banner's title into a shared caption view each time a view is built.
 */
package com.liux.app.widget;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.data.AsyncImageLoader;
import com.liux.app.json.BannerInfo;

/**
 * 首页轮播图的适配器：每项是一张异步加载的图片。
 */
public class BannerFlowAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final, because setBanners swaps it; it must not be null, since getCount reads its size.
     */
    private List<BannerInfo> banners;
    private final TextView titleView;

    public BannerFlowAdapter(Context context, List<BannerInfo> banners, TextView titleView) {
        this.context = context;
        this.banners = banners;
        this.titleView = titleView;
    }

    /** 替换轮播数据并通知刷新。 */
    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerInfo banner = banners.get(position);
        // convertView is ignored and a new view is made each time, so no picture from an earlier
        // banner stays in a reused view.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The image URL is stored in the tag before loadImage runs, because the loader is handed
        // only the view and null.
        imageView.setTag(banner.image);
        AsyncImageLoader.getInstance(context).loadImage(imageView, null);
        // ViewFlow 只为当前显示的一项建视图，所以标题随显示的轮播图变化。
        titleView.setText(banner.title);
        return imageView;
    }
}
