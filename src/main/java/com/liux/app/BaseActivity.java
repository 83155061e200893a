package com.liux.app;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.widget.Toast;

/**
 * 各页面的基类。
 */
public class BaseActivity extends Activity {
    /** 登记过的页面 */
    static final List<Activity> registered = new ArrayList<Activity>();

    public static void register(Activity activity) {
        registered.add(activity);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
