/*
 * Shows the article list of one channel passed in through the launching intent. onCreate builds a
 * ChannelInfo from the extras and wraps it in a ChannelLoader, which the adapter, hasMore and
 * checkForUpdates all read from. The list is then filled through background tasks: one at
 * start-up, one on pull-down and one on load-more. A receiver registered in onCreate is
 * unregistered in onDestroy. A fling reported by the gesture detector closes the page.
 */
package com.jalnorix.wshy.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liux.app.BaseActivity;
import com.liux.app.json.ChannelInfo;
import com.liux.app.loader.ChannelLoader;
import com.liux.app.util.Preferences;
import com.liux.app.widget.MyListView;
import com.liux.app.widget.OnRefreshListener;

/**
 * 专辑文章列表页。
 */
public class ArticleListActivity extends BaseActivity implements OnRefreshListener {
	ChannelLoader channelLoader;
	ArticleListAdapter adapter;
	MyListView listView;
	private ImageView titleImage;
	private Button backButton;
	LinearLayout titleLayout;
	GestureDetector gestureDetector;
	private ArticleRefreshReceiver channelReceiver;
	boolean isSearch;

	/**
	 * 加载文章列表。
	 */
	private void loadArticles() {
		new ArticleRefreshTask(this).execute();
	}

	/**
	 * 刷新文章列表。
	 */
	final void refreshArticles() {
		new ArticleCheckTask(this).execute();
	}

	/**
	 * 检查网络上是否有新文章。
	 */
	final boolean checkForUpdates() {
		// The && stops early, so newArticleCount is only checked after a successful network
		// refresh; a failed refresh returns false even if the count is positive.
		return channelLoader.refreshFromNetwork() && channelLoader.newArticleCount > 0;
	}

	/**
	 * 初始化左右滑动监听器。
	 */
	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this, new ArticleFlingListener(
				this));
	}

	/**
	 * Returns false until the loader reports it is loaded, so the list never asks for a next page
	 * before the first page has arrived.
	 */
	public boolean hasMore() {
		// 判断文章列表是否有更多内容
		if (channelLoader.isLoaded()) {
			return channelLoader.hasNextPage();
		}
		return false;
	}

	@Override
	public void onRefresh() {
		// 当向下拉动列表时
		new ArticleDownloadTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		// 当向上拉动列表时
		new ArticleSyncTask(this).execute();
	}

	/**
	 * When the detector consumes an event as a fling, the activity closes and the event goes no
	 * further; any other event is dispatched as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 监听左右滑动事件。
		if (gestureDetector.onTouchEvent(ev)) {
			this.finish();
			return true;
		} else
			return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取页面内容
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_list);

		// 获取参数，初始化专辑对象。
		int id = getIntent().getIntExtra("channel_id", 0);
		String name = getIntent().getStringExtra("channel_name");
		String url = getIntent().getStringExtra("channel_url");
		int titleImg = getIntent().getIntExtra("title_img", 0);
		isSearch = getIntent().getBooleanExtra("is_search", false);
		ChannelInfo currentChannel = new ChannelInfo();
		currentChannel.id = id;
		currentChannel.name = name;
		currentChannel.title = name;
		currentChannel.url = url;

		// 标题
		titleImage = (ImageView) findViewById(R.id.article_list_title_img);
		// With the default title_img of 0, this removes the background instead of setting an
		// image.
		titleImage.setBackgroundResource(titleImg);

		// 返回按钮
		backButton = (Button) findViewById(R.id.article_list_back_button);
		backButton.setOnClickListener(new BackClickListener(this));

		// 标题所在的布局
		titleLayout = (LinearLayout) findViewById(R.id.article_list_title);

		// 加载文章列表
		channelLoader = new ChannelLoader(this, currentChannel);
		// The adapter and the list share this one loader, so pages loaded by the tasks appear in
		// the adapter's data.
		adapter = new ArticleListAdapter(this, channelLoader);
		listView = (MyListView) findViewById(R.id.article_list_listview);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new ArticleItemClickListener(this));
		loadArticles();

		// 刷新广播
		channelReceiver = new ArticleRefreshReceiver(this);
		// Registered here and paired with unregisterReceiver in onDestroy; the null check there
		// guards against onCreate having stopped before this line.
		registerReceiver(channelReceiver, new IntentFilter(
				Preferences.ACTION_REFRESH));

		// 初始化左右滑动监听器
		initGestureDetector();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (channelReceiver != null)
			unregisterReceiver(channelReceiver);
	}
}
