/*
 * Opens one of four bundled HTML pages in a WebView with JavaScript enabled. The page is chosen by
 * the "handbook" extra, which defaults to 3. The back key is handed to the page's own back()
 * script and consumed, so it does not close the activity.
 */
package com.jalnorix.wshy.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.liux.app.BaseActivity;

public class PageHandBookActivity extends BaseActivity {
	private WebView webView;
	private Context context;
	private DisplayMetrics displayMetrics;
	float designWidth = 640;
	float designHeight = 1094;

	/**
	 * 加载WebView。
	 */
	private void loadHandbook(int id) {
		webView = (WebView) findViewById(R.id.handbook_webview);
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true); // 启用JavaScript
		webView.setWebViewClient(new HandbookWebViewClient(this));
		String fileName = "";
		// An id outside 1 to 4 leaves fileName empty, so the assets root path itself is loaded.
		switch (id) {
		case 1:
			fileName = "renzhetujian.html";
			break;
		case 2:
			fileName = "fubenziliao.html";
			break;
		case 3:
			fileName = "zhenrongtuijian.html";
			break;
		case 4:
			fileName = "jisaunqi.html";
			break;
		}
		webView.loadUrl("file:///android_asset/" + fileName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handbook);

		context = this;
		displayMetrics = getResources().getDisplayMetrics();

		Intent intent = getIntent();
		int id = intent.getIntExtra("handbook", 3);

		loadHandbook(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming the back key leaves navigation to the page's script; this activity has no
			// other route back through this key.
			webView.loadUrl("javascript:back();");
			handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}
}
