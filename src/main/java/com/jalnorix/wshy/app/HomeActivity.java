/*
 * Serves as the home screen, with a three-part sliding menu and a content layer that slides
 * sideways. A touch the gesture detector recognises brings the content in from the left. Every
 * other touch calls hideContent, which slides it out by the screen width. Both moves require
 * menuEnabled and run for 300 ms. loadConfig reads a config from cache or bundled defaults, starts
 * a network download thread when a connection exists, and copies the result into the MainApp
 * singleton. Analytics pause and resume calls are paired with the activity lifecycle.
 */
package com.jalnorix.wshy.app;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.liux.app.BaseActivity;
import com.liux.app.HomeHelper;
import com.liux.app.MainApp;
import com.liux.app.json.AdInfo;
import com.liux.app.json.BannerInfo;
import com.liux.app.loader.BannerLoader;
import com.liux.app.loader.ConfigLoader;
import com.liux.app.widget.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

import java.io.IOException;
import java.util.List;

// 入口页
public class HomeActivity extends FragmentActivity {

	ImageView adButton, logoImage;
	HomeChannelFragment channelFragment;
	SlidingMenu slidingMenu;
	/**
	 * Static, so its value is shared by every instance and by other classes; onKeyDown updates it
	 * whenever it closes or opens the menu.
	 */
	public static boolean menuClosed = true;
	RelativeLayout contentLayout;
	HomeHelper helper;
	BannerLoader bannerLoader;
	List<BannerInfo> banners;
	AdInfo adInfo;
	/**
	 * Starts false; while it stays false, both hideContent and showContent do nothing.
	 */
	boolean menuEnabled = false;
	DisplayMetrics displayMetrics;
	GestureDetector gestureDetector;

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * 隐藏内容。
	 */
	final void hideContent() {
		// 判断内容层是否显示
		if (contentLayout.isShown() && menuEnabled) {
			// 设定动画并启动
			TranslateAnimation ani = new TranslateAnimation(0, -displayMetrics.widthPixels,
					0, 0);
			ani.setDuration(300);
			ani.setAnimationListener(new HideAnimationListener(this));
			contentLayout.startAnimation(ani);
		}
	}

	/**
	 * 显示内容。
	 */
	private void showContent() {
		if (!contentLayout.isShown() && menuEnabled) {
			// The content starts one screen width to the left (for example -1080 px on a 1080 px
			// wide screen) and slides back to 0. It is made visible first so the slide can be
			// seen.
			TranslateAnimation ani = new TranslateAnimation(-displayMetrics.widthPixels, 0,
					0, 0);
			ani.setDuration(300);
			ani.setAnimationListener(new ShowAnimationListener(this));
			contentLayout.setVisibility(View.VISIBLE);
			contentLayout.startAnimation(ani);
		}
	}

	/**
	 * The returned value tells the caller whether the network was available, not whether loading
	 * succeeded. If reading the defaults throws, the trace is printed and the code continues with
	 * whatever the loader already holds.
	 */
	final boolean loadConfig() {
		// 创建配置读取器
		ConfigLoader cl = new ConfigLoader(this);
		// 如果缓存中没有数据则从资源中读取
		if (!cl.isLoaded())
			try {
				cl.loadDefault();
			} catch (IOException e) {
				e.printStackTrace();
			}
		// 判断网络是否可用
		boolean isNetEnable = isNetworkAvailable();
		// 判断缓存中是否有数据
		boolean isCacheEnable = cl.loadCache();
		// 如果网络可用
		if (isNetEnable) {
			// 在线程中读取配置
			new DownloadThread(this, cl).start();
			// 如果缓存中没有数据则从网络文件中读取
			if (!isCacheEnable)
				cl.loadCache();
		}
		// 设置全局配置信息
		MainApp.getInstance().pages = cl.config.pages;
		// These assignments read cl.config directly, so the download thread started above may not
		// have finished yet. The values come from the cache or the defaults.
		MainApp.getInstance().bgColors = cl.config.bgcolors;
		MainApp.getInstance().indexImgSize = cl.config.indeximgsize;
		MainApp.getInstance().listImgSize = cl.config.listimgsize;
		MainApp.getInstance().searchUrl = cl.config.search_url;
		MainApp.getInstance().familyTitle = cl.config.family_title;
		MainApp.getInstance().family = cl.config.family;
		return isNetEnable;
	}

	/**
	 * 初始化左右滑动监听器。
	 */
	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this,
				new HomeFlingListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 监听左右滑动事件。
		if (gestureDetector.onTouchEvent(ev)) {
			showContent();
			return true;
		} else {
			// Runs on every touch the detector does not consume, so an ordinary tap also starts
			// hiding the content when it is shown and the menu is enabled.
			hideContent();
			return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * Returns true for any connected active network, whether roaming or not, and false when there
	 * is no active network.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			if (info.isRoaming()) {
				// 漫游时同样视为可用
				return true;
			}
			return true;
		}
		return false;
	}


	/**
	 * Creates the handler first so the DataLoadThread can report back through it when loading
	 * finishes.
	 */
	public void startBackgroundSync() {
		// 创建消息处理器
		RefreshHandler handler = new RefreshHandler(this);
		// 开始数据载入线程
		new DataLoadThread(this, handler).start();
	}

	/**
	 * 展开菜单。
	 */
	public void openMenu() {
		slidingMenu.openMenu();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Locks the screen to portrait. The slide offsets are based on displayMetrics.widthPixels,
		// which is read only once in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_home);

		contentLayout = (RelativeLayout) findViewById(R.id.activity_home_content);
		logoImage = (ImageView) findViewById(R.id.title_logo);
		adButton = (ImageView) findViewById(R.id.banner_category_button);
		adButton.setOnClickListener(new AdClickListener(this));

		MainApp.initTitleButton(this, adButton, 0, 0);
		slidingMenu = (SlidingMenu) findViewById(R.id.slide_menu_layout);
		slidingMenu.setLeftView(getLayoutInflater().inflate(R.layout.home_left_layout, null));
		slidingMenu.setRightView(getLayoutInflater().inflate(R.layout.home_right_layout, null));
		
		slidingMenu.setCenterView(getLayoutInflater().inflate(R.layout.fragment_one_row_two_img, null));
		
		slidingMenu.getSlidingView().setSideEnable(false);
		slidingMenu.setOnClickListener(new MenuCloseClickListener(this));
		
		// Configuration loading runs in a task, so onCreate returns before MainApp's config fields
		// are filled.
		new InitConfigTask(this).execute();
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.NotificationBar);

		// Auto check update.
		UmengUpdateAgent.update(this);
		BaseActivity.register(this);

		// Gesture detector for sliding menu.
		initGestureDetector();

		// New code for customized slide menu.
		displayMetrics = getResources().getDisplayMetrics();

		contentLayout.setOnTouchListener(new TouchConsumeListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the menu only while the content is hidden and the menu is open. In that
			// case the key is consumed; otherwise it goes on to the default handling.
			if (!contentLayout.isShown() && slidingMenu.isMenuOpen()) {
				slidingMenu.closeMenu();
				menuClosed = true;
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key toggles the menu, but the event is still passed to super afterwards.
			if (slidingMenu.isMenuOpen()) {
				slidingMenu.closeMenu();
				menuClosed = true;
			} else {
				slidingMenu.openMenu();
				menuClosed = false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
