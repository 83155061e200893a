/*
 * Static storage paths; the external storage root is read once, when the class loads.
 */
package com.liux.app.common;

import android.os.Environment;

/**
 * 存储路径。
 */
public class StoragePaths {
    public static String sdcardRoot = Environment.getExternalStorageDirectory().getPath();
    /** 应用的目录，由应用的配置类设置 */
    public static String appRoot;
}
