/*
 * Shows a short toast with the text of a string resource id.
 */
package com.liux.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
