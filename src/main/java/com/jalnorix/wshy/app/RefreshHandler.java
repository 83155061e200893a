package com.jalnorix.wshy.app;

import android.os.Handler;
import android.os.Message;

import com.liux.app.common.StringHelper;
import com.liux.app.data.AsyncImageLoader;

class RefreshHandler extends Handler {
    final HomeActivity activity;

    RefreshHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the looper of the thread that created this handler. Every message triggers the
        // same refresh, including the 0 sent by DataLoadThread.
        activity.channelFragment.refreshFlow();
        // 如果有广告图片，给adButton打上标签并加载图片
        if (activity.adInfo != null
                && !StringHelper
                        .isEmpty(activity.adInfo.image)) {
            // 将tag标记给adButton
            activity.adButton.setTag(activity.adInfo.image);
            // The id-keyed tag "flip" marks the image as requested. AdClickListener opens the
            // ad only once this tag reads "loaded".
            activity.adButton.setTag(activity.adButton.getId(), "flip");
            AsyncImageLoader
                    .getInstance(activity).loadImage(
                            activity.adButton,
                            null);

        }
    }
}
