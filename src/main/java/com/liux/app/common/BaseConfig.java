/*
 * Holds library-wide constants and settings. Every field except ACTION_REFRESH stays null until it
 * is assigned.
 */
package com.liux.app.common;

/**
 * 库的配置项，由应用的配置类在启动时设置。
 */
public class BaseConfig {
    /** 文章页翻页后通知列表页的广播 */
    public static final String ACTION_REFRESH = "com.liux.app.action.REFRESH";

    public static String APP_NAME;
    public static String APP_DIR;
    /** 配置、banner 和广告所在的主机 */
    public static String APP_DOWNLOAD_HOST;
    public static String IMAGE_DIR;
    public static String ChannelView_Refresh_Action;
    public static String CommentView_Refresh_Action;
}
