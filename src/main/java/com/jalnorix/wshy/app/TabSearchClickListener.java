/*
 * Starts the search page from the tab list page.
 */
package com.jalnorix.wshy.app;

import android.content.Intent;
import android.view.View;

/**
 * 搜索按钮：以输入框中的文字打开搜索页。
 */
class TabSearchClickListener implements View.OnClickListener {
    final PageArticleTabListActivity activity;

    TabSearchClickListener(PageArticleTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PageSearchActivity.class);
        // The text is passed as it stands, empty text included, under the key searchkey.
        intent.putExtra("searchkey", activity.searchInput.getText().toString());
        activity.startActivity(intent);
    }
}
