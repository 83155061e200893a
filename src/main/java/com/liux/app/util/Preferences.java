/*
 * Reads string settings from the app's default SharedPreferences through one shared instance,
 * looking them up again on every call so each read sees the latest saved value.
 */
package com.liux.app.util;

import android.preference.PreferenceManager;

import com.liux.app.MainApp;
import com.liux.app.common.BaseConfig;

/**
 * 应用的设置项。
 */
public class Preferences {
    /**
     * Re-exposes the broadcast action from BaseConfig under this class.
     */
    public static final String ACTION_REFRESH = BaseConfig.ACTION_REFRESH;
    private static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance()).getString(key,
                defValue);
    }
}
