/*
 * Fills the shared settings inherited from BaseConfig, plus a few global fields, with this app's
 * name, directories, download host, article screen class and broadcast action names; these hold
 * app values only after configure has run.
 */
package com.jalnorix.wshy.app;

import java.io.File;

import com.liux.app.AppGlobals;
import com.liux.app.common.BaseConfig;
import com.liux.app.common.StoragePaths;

/**
 * 应用的配置项。
 * 
 */
public class AppConfig extends BaseConfig {

    public static void configure() {
        APP_NAME = "wshy";
        APP_DIR = "gamehelper_helpers/wshy";
        APP_DOWNLOAD_HOST = "wshy.gamehelper.example";
        IMAGE_DIR = APP_DIR + "/share";
        // The app root is the sdcard root joined by the platform separator to APP_DIR, so it ends
        // in gamehelper_helpers/wshy.
        StoragePaths.appRoot = StoragePaths.sdcardRoot + File.separator
                + APP_DIR;
        AppGlobals.articleActivityClass = PageArticleActivity.class;
        ChannelView_Refresh_Action = "com.jalnorix.wshy.app.action.ChannelView_Refresh";
        CommentView_Refresh_Action = "com.jalnorix.wshy.app.action.CommentView_Refresh";
    }
}
