/*
 * Base page with a short-toast helper and a static slot that holds one registered activity.
 */
package com.liux.app;

import android.app.Activity;
import android.widget.Toast;

/**
 * 各页面的基类。
 */
public class BaseActivity extends Activity {
    /** 最近登记的页面（只留一个，不让旧页面一直留在内存里） */
    static Activity registered;

    public static void register(Activity activity) {
        // Each call replaces the previous activity.
        registered = activity;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
