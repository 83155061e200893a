/*
 * Runs a keyword search passed in as "searchkey" and shows the results in a MyListView. onCreate
 * builds a SearchLoader on a fixed search base address, binds it to a SearchResultAdapter, shows
 * the refreshing indicator and starts a SearchTask at once. Pull-down refresh is turned off and
 * load-more does nothing; onRefresh reloads only when the keyword is not empty.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liux.app.BaseActivity;
import com.liux.app.loader.SearchLoader;
import com.liux.app.util.StringUtils;
import com.liux.app.widget.MyListView;
import com.liux.app.widget.OnRefreshListener;

public class PageSearchActivity extends BaseActivity implements OnRefreshListener {
	private ImageView backButton;
	private String keyword;
	SearchLoader searchLoader;
	SearchResultAdapter searchAdapter;
	MyListView resultList;
	LinearLayout resultLayout;
	private EditText searchInput;

	private void startSearch(String query) {
		new SearchTask(this, query).execute();
	}

	@Override
	public void onRefresh() {
		// An empty or missing keyword starts no task, so the list keeps what it already shows.
		if (!StringUtils.isEmpty(keyword)) {
			new LoadSearchResultsTask(this).execute();
		}
	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * Override the onCreate function.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_page);

		this.backButton = (ImageView) findViewById(R.id.btnBackSearch);
		backButton.setOnClickListener(new BackClickListener(this));

		Intent intent = getIntent();
		keyword = intent.getStringExtra("searchkey");
		searchInput = (EditText) findViewById(R.id.article_tab_list_search_input);
		

		resultLayout = (LinearLayout) findViewById(R.id.searchResultsOuter);

		searchLoader = new SearchLoader(this,
				"http://www.games.example/api/g/search/?g=我是火影&q=");
		searchAdapter = new SearchResultAdapter(this, searchLoader);
		resultList = (MyListView) findViewById(R.id.searchResults);
		resultList.setAdapter(searchAdapter);
		resultList.setonRefreshListener(this);
		// Pull-down is turned off, so the results are loaded by the initial search started at the
		// end of onCreate.
		resultList.setPulldownRefreshEnable(false);
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		// The indicator is shown before the search task starts, so the list shows loading while
		// the first results arrive.
		resultList.showRefreshing();

		startSearch(keyword);
	}

}
