/*
 * Shows one article in a WebView, loaded in the background by LoadArticleContentTask from the
 * current url. The url and title come from the intent, or are looked up by position in MainApp's
 * articleList or favoriteList. The previous and next actions move position within that same list
 * and reload the page. Each such move broadcasts ACTION_REFRESH with the new position. The menu
 * key toggles barVisible and animates both bars to match. A recognised gesture is always consumed,
 * but it closes the page only when exitMode is -1.
 */
package com.jalnorix.wshy.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liux.app.BaseActivity;
import com.liux.app.MainApp;
import com.liux.app.json.ArticleInfo;
import com.liux.app.json.FavoriteInfo;
import com.liux.app.loader.ContentLoader;
import com.liux.app.util.Preferences;
import com.liux.app.util.StringUtils;
import com.liux.app.util.ToastHelper;

/**
 * 独立的文章详情页。由可提供分类的的入口页打开。
 */
public class PageArticleActivity extends BaseActivity {
	WebView webView;
	ContentLoader contentLoader;
	ArticleInfo article = new ArticleInfo();
	FavoriteInfo favorite = new FavoriteInfo();
	private ImageView prevTabImage, nextTabImage;
	private Button likeButton, shareButton, commentButton, downloadButton;
	LinearLayout topBar, bottomBar;
	GestureDetector gestureDetector;
	private boolean showLikeButton = true;
	Button prevArticleButton, nextArticleButton;
	RelativeLayout rootLayout;
	TextView titleView;
	/**
	 * Chooses which shared list is read in onCreate when a position is given instead of a url.
	 */
	boolean isFavoriteList = false;
	boolean isLoading = false;
	boolean isReady = false;
	boolean barVisible = true;
	/**
	 * Defaults to false, in which case initTabBar hides the top bar and animateBars never moves
	 * it.
	 */
	boolean hasTabs = false;
	// -1 表示滑动手势后关闭页面
	int exitMode = 0;
	Context context;
	String url;
	String title;
	/**
	 * The intent default is -1, meaning there is no list position; it is then used only as the
	 * start index for previous and next.
	 */
	private int position;

	/**
	 * 加载文章内容。
	 */
	private void loadArticle() {
		new LoadArticleContentTask(this).execute(url);
	}

	/**
	 * 初始化WebView用来显示文章内容。
	 */
	private void initWebView() {
		webView = (WebView) this.findViewById(R.id.content_webview);
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true); // 启用JavaScript
		settings.setBlockNetworkImage(false); // 允许网络图片加载
		settings.setLoadsImagesAutomatically(true); // 自动加载图片
		// 获取文本大小
		String fontSize = Preferences.getInstance().getString("font_size", "normal");
		// Only the "font_size" preference decides the size. A value other than the four names
		// leaves the WebView's own default text size.
		String[] fontSizes = getResources().getStringArray(R.array.font_sizes);
		for (int i = 0; i < fontSizes.length; i++) {
			if (fontSize.equals("smaller"))
				settings.setTextSize(WebSettings.TextSize.SMALLER);
			else if (fontSize.equals("normal"))
				settings.setTextSize(WebSettings.TextSize.NORMAL);
			else if (fontSize.equals("larger"))
				settings.setTextSize(WebSettings.TextSize.LARGER);
			else if (fontSize.equals("largest"))
				settings.setTextSize(WebSettings.TextSize.LARGEST);
		}
		// 绑定客户端
		webView.setWebViewClient(new ArticleWebViewClient(this));
	}

	/**
	 * 初始化底部按钮组。
	 */
	private void initButtons() {
		bottomBar = (LinearLayout) findViewById(R.id.pageTabBarBottom);
		likeButton = (Button) findViewById(R.id.btnLike);
		shareButton = (Button) findViewById(R.id.btnShare);
		commentButton = (Button) findViewById(R.id.btnComment);
		downloadButton = (Button) findViewById(R.id.btnDownload);
		prevArticleButton = (Button) findViewById(R.id.btnPrevious);
		nextArticleButton = (Button) findViewById(R.id.btnNext);
		// This flag hides the previous and next buttons; the like button stays visible either way.
		if (!showLikeButton) {
			prevArticleButton.setVisibility(View.GONE);
			nextArticleButton.setVisibility(View.GONE);
		}

		// Set button click listeners.
		likeButton.setOnClickListener(new LikeClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		commentButton.setOnClickListener(new CommentClickListener(this));
		downloadButton.setOnClickListener(new DownloadClickListener(this));
		prevArticleButton.setOnClickListener(new PrevArticleClickListener(this));
		nextArticleButton.setOnClickListener(new NextArticleClickListener(this));
	}

	/**
	 * 初始化上部按钮组。
	 */
	private void initTabBar() {
		topBar = (LinearLayout) findViewById(R.id.pageTabBarTop);
		prevTabImage = (ImageView) findViewById(R.id.prev_tab_img);
		nextTabImage = (ImageView) findViewById(R.id.next_tab_img);
		if (!hasTabs)
			topBar.setVisibility(View.GONE);
		prevTabImage.setOnClickListener(new PrevTabClickListener(this));
		nextTabImage.setOnClickListener(new NextTabClickListener(this));
	}

	/**
	 * 设置布局中的控件显隐的动画。
	 */
	private void animateBars() {
		// The top bar slides sideways by its own width. Before layout getWidth() returns 0, so the
		// slide would have no distance.
		int topHiddenOffset = topBar.getWidth(); // 上部按钮组隐藏的偏移
		int topShownOffset = 0; // 上部按钮组显示的偏移
		int duration = 150; // 动画持续时长

		// 上部按钮组隐藏动画
		TranslateAnimation hideTopBar = new TranslateAnimation(0, topHiddenOffset, 0, 0);
		hideTopBar.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		hideTopBar.setDuration(duration);
		// fillAfter keeps each animation's final position or opacity after it ends.
		hideTopBar.setFillAfter(true);
		hideTopBar.setAnimationListener(new BarHideAnimationListener(this));

		// 上部按钮组显示动画
		TranslateAnimation showTopBar = new TranslateAnimation(topHiddenOffset,
				topShownOffset, 0, 0);
		showTopBar.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		showTopBar.setDuration(duration);
		showTopBar.setFillAfter(true);
		showTopBar.setAnimationListener(new BarShowAnimationListener(this));

		// 下部按钮组隐藏动画
		AlphaAnimation hideBottomBar = new AlphaAnimation(1, 0);
		hideBottomBar.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		hideBottomBar.setDuration(duration);
		hideBottomBar.setFillAfter(true);
		hideBottomBar.setAnimationListener(new AlphaHideAnimationListener(this));

		// 下部按钮组显示动画
		AlphaAnimation showBottomBar = new AlphaAnimation(0, 1);
		showBottomBar.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		showBottomBar.setDuration(duration);
		showBottomBar.setFillAfter(true);
		showBottomBar.setAnimationListener(new AlphaShowAnimationListener(this));

		// 开启动画
		if (hasTabs && barVisible && topBar.getVisibility() == View.GONE)
			topBar.startAnimation(showTopBar);
		else if (hasTabs && !barVisible && topBar.getVisibility() == View.VISIBLE)
			topBar.startAnimation(hideTopBar);

		// An animation starts only when the bar's current visibility differs from barVisible. For
		// example, barVisible false with a VISIBLE bottom bar starts a 150 ms fade-out. A toggle
		// made while the visibility has not yet changed starts nothing.
		if (barVisible && bottomBar.getVisibility() == View.GONE)
			bottomBar.startAnimation(showBottomBar);
		else if (!barVisible && bottomBar.getVisibility() == View.VISIBLE)
			bottomBar.startAnimation(hideBottomBar);
	}

	/**
	 * 初始化手势识别器。
	 */
	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this,
				new ArticleGestureListenerPage(this));
	}

	/**
	 * 打开专辑列表中的上一篇文章。
	 */
	public void openPreviousFromList() {
		// At the first item the position is clamped to 0 and a toast is shown. Otherwise, for
		// example from 3, it moves to 2, loads item 2 and broadcasts 2.
		if (position <= 0) {
			position = 0;
			ToastHelper.show(this, R.string.already_first);
		} else {
			position--;
			url = MainApp.getInstance().articleList.getItem(position).url;
			title = MainApp.getInstance().articleList.getItem(position).title;
			loadArticle();

			Intent it = new Intent(Preferences.ACTION_REFRESH);
			it.putExtra("position", position);
			context.sendBroadcast(it);
		}
	}

	/**
	 * 打开专辑列表中的下一篇文章。
	 */
	public void openNextFromList() {
		// The last index is count - 1; for 5 items that is 4. With an empty list max is -1, so the
		// position is clamped to -1 and only the toast is shown.
		int max = MainApp.getInstance().articleList.getCount() - 1;
		if (position >= max) {
			position = max;
			ToastHelper.show(this, R.string.already_last);
		} else {
			position++;
			url = MainApp.getInstance().articleList.getItem(position).url;
			title = MainApp.getInstance().articleList.getItem(position).title;
			loadArticle();

			Intent it = new Intent(Preferences.ACTION_REFRESH);
			it.putExtra("position", position);
			context.sendBroadcast(it);
		}
	}

	/**
	 * 打开收藏中的上一篇文章。
	 */
	public void openPreviousFromFavorites() {
		// Works like openPreviousFromList, but reads favoriteList, so position must be an index
		// into the favorites.
		if (position <= 0) {
			ToastHelper.show(this, R.string.already_first);
			position = 0;
		} else {
			position--;
			url = MainApp.getInstance().favoriteList.getItem(position).url;
			title = MainApp.getInstance().favoriteList.getItem(position).title;
			loadArticle();

			Intent it = new Intent(Preferences.ACTION_REFRESH);
			it.putExtra("position", position);
			context.sendBroadcast(it);
		}
	}

	/**
	 * 打开收藏中的下一篇文章。
	 */
	public void openNextFromFavorites() {
		// Works like openNextFromList over favoriteList; the clamp uses favoriteList's own count.
		int max = MainApp.getInstance().favoriteList.getCount() - 1;
		if (position >= max) {
			ToastHelper.show(this, R.string.already_last);
			position = max;
		} else {
			position++;
			url = MainApp.getInstance().favoriteList.getItem(position).url;
			title = MainApp.getInstance().favoriteList.getItem(position).title;
			loadArticle();

			Intent it = new Intent(Preferences.ACTION_REFRESH);
			it.putExtra("position", position);
			context.sendBroadcast(it);
		}
	}

	/**
	 * 滑动手势。
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector.onTouchEvent(ev)) {
			if (exitMode == -1)
				this.finish();
			return true;
		} else
			return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pageview);

		// Stored so the navigation methods can send broadcasts through this activity.
		context = this;
		int titleImage = getIntent().getIntExtra("tab_img", 0);
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		position = getIntent().getIntExtra("position", -1);
		showLikeButton = getIntent().getBooleanExtra("isShowLikeFavorite", true);
		isFavoriteList = getIntent().getBooleanExtra("isFavoriteList", false);

		// A list lookup happens only when no url was passed and position is 0 or more. When
		// articleList is null, the else branch reads favoriteList even for a page that is not in
		// favorites.
		if (StringUtils.isEmpty(url) && position >= 0) {
			if (!isFavoriteList && null != MainApp.getInstance().articleList) {
				url = MainApp.getInstance().articleList.getItem(position).url;
				title = MainApp.getInstance().articleList.getItem(position).title;
			} else {
				if (null != MainApp.getInstance().favoriteList) {
					url = MainApp.getInstance().favoriteList.getItem(position).url;
					title = MainApp.getInstance().favoriteList.getItem(position).title;
				}
			}
		}

		rootLayout = (RelativeLayout) findViewById(R.id.pageViewRoot);

		titleView = (TextView) findViewById(R.id.pageTitleText);

		// The WebView, buttons and tab bar are set up before loadArticle starts the task, and the
		// gesture detector is created last.
		initWebView();
		initButtons();
		initTabBar();
		loadArticle();

		// Init gesture listener.
		initGestureDetector();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The menu key is always consumed here; it flips barVisible and lets animateBars bring the
		// views in line.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			barVisible = !barVisible;
			animateBars();
			handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}

}
