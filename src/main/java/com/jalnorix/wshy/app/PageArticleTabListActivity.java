/*
 * Shows three tabbed lists for one channel: recent, hot and top. Recent and hot each use their own
 * ChannelLoader and ThumbArticleAdapter. Top reuses MainApp's shared favoriteList filtered to the
 * channel id. All three MyListViews report pull-down and load-more back to this activity, which
 * starts the refresh or load-more task. onCreate starts one LoadTabTask for each tab id from 1 to
 * 3. A receiver on AppConfig.ACTION_REFRESH lives from onCreate to onDestroy, and a fling closes
 * the page.
 */
package com.jalnorix.wshy.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.liux.app.BaseActivity;
import com.liux.app.MainApp;
import com.liux.app.json.ChannelInfo;
import com.liux.app.loader.ChannelLoader;
import com.liux.app.loader.FavoriteLoader;
import com.liux.app.widget.MyListView;
import com.liux.app.widget.OnRefreshListener;

public class PageArticleTabListActivity extends BaseActivity implements OnRefreshListener {
	MyListView recentList, hotList, topList;
	ChannelLoader recentLoader, hotLoader;
	FavoriteLoader topLoader;
	ThumbArticleAdapter recentAdapter, hotAdapter;
	TopArticleAdapter topAdapter;
	ImageView tabRecentImage, tabHotImage, tabTopImage;
	private ImageView titleImage;
	private Button backButton;
	RelativeLayout titleLayout;
	GestureDetector gestureDetector;
	private TabListReceiver tabReceiver;
	/**
	 * Starts at 1, which matches the recent tab being selected in onCreate.
	 */
	int currentTab = 1;
	boolean isSearch;
	private Button searchButton;
	EditText searchInput;
	String channelUrl;
	/**
	 * One listener instance is shared by all three tab images.
	 */
	private View.OnClickListener tabClickListener = new TabImageClickListener(
			this);

	/**
	 * Tab ids 1, 2 and 3 each get their own task, so the three lists load independently of one
	 * another.
	 */
	private void loadAllLists() {
		loadTab(1);
		loadTab(2);
		loadTab(3);
	}

	private void loadTab(int id) {
		new LoadTabTask(this, id).execute();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this, new ArticleFlingListener(
				this));
	}

	@Override
	public void onRefresh() {
		new RefreshTabTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadMoreTabTask(this).execute();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector.onTouchEvent(ev)) {
			finish();
			return true;
		} else
			return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_tab_list);

		int titleImg = getIntent().getIntExtra("title_img", 0);
		int id = getIntent().getIntExtra("channel_id", 0);
		String name = getIntent().getStringExtra("channel_name");
		String url = getIntent().getStringExtra("channel_url");
		isSearch = getIntent().getBooleanExtra("is_search", false);

		// Title
		titleImage = (ImageView) findViewById(R.id.article_tab_list_title_img);
		// Only a positive resource id is applied, so a missing title_img extra keeps the layout's
		// own image.
		if (titleImg > 0)
			titleImage.setBackgroundResource(titleImg);

		// Back button
		backButton = (Button) findViewById(R.id.article_tab_list_back_button);
		backButton.setOnClickListener(new BackClickListener(this));

		// Search
		this.searchButton = (Button) findViewById(R.id.article_tab_list_search_button);
		this.searchInput = (EditText) findViewById(R.id.article_tab_list_search_input);
		this.searchButton.setOnClickListener(new TabSearchClickListener(this));

		// Title layout
		titleLayout = (RelativeLayout) findViewById(R.id.article_tab_list_title);

		tabRecentImage = (ImageView) findViewById(R.id.article_tab_list_title_recent);
		tabHotImage = (ImageView) findViewById(R.id.article_tab_list_title_hot);
		tabTopImage = (ImageView) findViewById(R.id.article_tab_list_title_top);
		tabRecentImage.setOnClickListener(tabClickListener);
		tabHotImage.setOnClickListener(tabClickListener);
		tabTopImage.setOnClickListener(tabClickListener);
		tabRecentImage.setSelected(true);

		ChannelInfo channel = new ChannelInfo();
		channel.name = name;
		channel.id = id;
		channel.title = name;
		channel.url = url;
		
		ChannelInfo hotChannel = new ChannelInfo();
		hotChannel.name = name;
		// The hot list is the same channel sorted by likes. Adding 10000 gives its loader a
		// different id from the recent loader, so channel 7 becomes 10007.
		hotChannel.id = id + 10000;
		hotChannel.title = name;
		hotChannel.url = url + "&o=like";

		recentLoader = new ChannelLoader(this, channel);
		recentAdapter = new ThumbArticleAdapter(this, recentLoader);

		hotLoader = new ChannelLoader(this, hotChannel);
		hotAdapter = new ThumbArticleAdapter(this, hotLoader);

		// This is the app-wide favoriteList, not a copy, so the channel filter set on the next
		// line is set on that shared object.
		topLoader = MainApp.getInstance().favoriteList;
		topLoader.setChannelIds(new int[] { id });
		topAdapter = new TopArticleAdapter(this, topLoader);

		recentList = (MyListView) findViewById(R.id.article_tab_list_listview_recent);
		recentList.setAdapter(recentAdapter);
		recentList.setonRefreshListener(this);
		recentList.setOnItemClickListener(new RecentItemClickListener(this));

		hotList = (MyListView) findViewById(R.id.article_tab_list_listview_hot);
		hotList.setAdapter(hotAdapter);
		hotList.setonRefreshListener(this);
		hotList.setOnItemClickListener(new HotItemClickListener(this));

		topList = (MyListView) findViewById(R.id.article_tab_list_listview_top);
		topList.setAdapter(topAdapter);
		topList.setonRefreshListener(this);
		topList.setOnItemClickListener(new TopItemClickListener(this));

		loadAllLists();

		// 刷新广播
		tabReceiver = new TabListReceiver(this);
		// Filters on AppConfig.ACTION_REFRESH and is unregistered in onDestroy when the receiver
		// exists.
		registerReceiver(tabReceiver, new IntentFilter(AppConfig.ACTION_REFRESH));

		// Gesture listener.
		initGestureDetector();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (tabReceiver != null)
			unregisterReceiver(tabReceiver);
	}
}
