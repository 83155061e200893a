/*
 * Opens the home ad's link on click, but only after an ad with an image has been fetched and that
 * picture has finished loading onto the ad button. The link goes through LinkOpener with the ad's
 * type, so an article-type ad opens inside the app and any other type opens in a viewer.
 */
package com.jalnorix.wshy.app;

import android.view.View;

import com.liux.app.common.LinkOpener;
import com.liux.app.common.StringHelper;

/**
 * 广告按钮的点击事件
 * 
 */
class AdClickListener implements View.OnClickListener {

    /**
     * Fields are read on every click, so a newly fetched adInfo takes effect without registering
     * the listener again.
     */
    final HomeActivity activity;

    AdClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ad link opens only once the ad button's id-keyed tag reads "loaded".
        // RefreshHandler sets that tag to "flip" when loading starts, so earlier clicks do
        // nothing.
        if (activity.adInfo != null && !StringHelper
                .isEmpty(activity.adInfo.image)) {
            // 判断广告（从网络读取到的图片）是否显示到按钮上。
            if ("loaded".equals(activity.adButton.getTag(activity.adButton
                    .getId()))) {
                LinkOpener.open(
                        v.getContext(),
                        activity.adInfo.type,
                        activity.adInfo.url);
            }
        }
    }
}
