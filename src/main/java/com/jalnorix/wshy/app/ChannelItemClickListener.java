/*
 * Shared click handler for the home channel buttons. It maps the clicked view's id to one of two
 * things: an article channel (id, list URL, title image) that the fragment opens, or a handbook or
 * web center screen started directly. channel13 and any unmatched id do nothing.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.view.View;

import com.liux.app.center.CenterWebCenterActivity;

/**
 * 频道列表的公共点击事件
 * 
 */
class ChannelItemClickListener implements View.OnClickListener {
    final HomeChannelFragment fragment;

    ChannelItemClickListener(HomeChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // channelId stays 0 unless an article channel case matches, and the check after the switch
        // uses that to decide whether to open a channel.
        int channelId = 0;
        String channelUrl = "";
        int titleImgResId = 0;
        /** @see PageArticleTabListActivity */
        String channelName = "";
        // channelName is set in no case, so openChannel always receives an empty name.
        switch (v.getId()) {
        case R.id.channel1:
            channelId = 1;
            // Every channel URL queries the same category API for one game and one category id;
            // channel 3 also adds list=video.
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=游戏介绍";
            titleImgResId = R.drawable.channel1;
            break;
        case R.id.channel2:
            channelId = 2;
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=新闻公告";
            titleImgResId = R.drawable.channel2;
            break;
        case R.id.channel3:
            channelId = 3;
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=游戏视频&list=video";
            titleImgResId = R.drawable.channel3;
            break;
        case R.id.channel4:
            channelId = 4;
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=新手攻略";
            titleImgResId = R.drawable.channel4;
            break;
        case R.id.channel5:
            channelId = 5;
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=进阶攻略";
            titleImgResId = R.drawable.channel5;
            break;
        case R.id.channel6:
            channelId = 6;
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=非R攻略";
            titleImgResId = R.drawable.channel6;
            break;
        case R.id.channel7:
            channelId = 7;
            channelUrl = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=试炼攻略";
            titleImgResId = R.drawable.channel7;
            break;
        case R.id.channel8: {
            // Channels 8, 9 and 10 open the handbook screen with handbook 1, 2 and 3, and they
            // leave channelId at 0 so no article channel opens.
            Intent intent = new Intent(fragment.homeActivity,
                    PageHandBookActivity.class);
            intent.putExtra("handbook", 1);
            fragment.startActivity(intent);
            break;
        }
        case R.id.channel9: {
            Intent intent = new Intent(fragment.homeActivity,
                    PageHandBookActivity.class);
            intent.putExtra("handbook", 2);
            fragment.startActivity(intent);
            break;
        }
        case R.id.channel10: {
            Intent intent = new Intent(fragment.homeActivity,
                    PageHandBookActivity.class);
            intent.putExtra("handbook", 3);
            fragment.startActivity(intent);
            break;
        }
        case R.id.channel12: {
            // channel12 opens the web center with url_type 1.
            Intent intent = new Intent(fragment.homeActivity,
                    CenterWebCenterActivity.class);
            intent.putExtra("url_type", 1);
            fragment.startActivity(intent);
            break;
        }
        case R.id.channel13:
            // channel13 has a listener but no action.
            break;
        }
        // Only the seven article channel cases set a positive id; e.g. channel5 passes id 5, its
        // URL and R.drawable.channel5, with isSearch false.
        if (channelId > 0) {
            fragment.openChannel(channelId, channelName, titleImgResId, channelUrl,
                    false);
        }
    }
}
