package com.liux.app;

/**
 * 应用设置给库使用的全局项。
 */
public class AppGlobals {
    /** 打开文章链接所用的页面 */
    public static Class<?> articleActivityClass;
}
