/*
 * Picks the target for a link by its type and starts it from the given context.
 */
package com.liux.app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.liux.app.AppGlobals;

/**
 * 打开链接：文章链接在应用的文章页中打开，其它链接交给浏览器。
 */
public class LinkOpener {

    public static void open(Context context, String type, String url) {
        Intent intent;
        // Only the exact type "article" stays in the app, and a null type goes to the view intent.
        // AppGlobals.articleActivityClass must be set before an article link is opened.
        if ("article".equals(type)) {
            intent = new Intent(context, AppGlobals.articleActivityClass);
            intent.putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        context.startActivity(intent);
    }
}
