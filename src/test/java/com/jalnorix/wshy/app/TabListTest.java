/*
 * Tests the channel 1 article list with its recent, hot and top tabs against the content server.
 * setUp stores one favourite for channel 1 before the activity starts, then idles so all three
 * lists have loaded. The tests cover switching tabs and paging through onLoadMore and onRefresh,
 * which act on the shown list only. They also cover the toast on a failed load, opening articles,
 * the refresh broadcast marking a row, the search box, and closing by button or fling.
 */
package com.jalnorix.wshy.app;

import static com.jalnorix.wshy.app.TestSupport.idle;
import static com.jalnorix.wshy.app.TestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.liux.app.MainApp;
import com.liux.app.json.FavoriteInfo;

@RunWith(RobolectricTestRunner.class)
public class TabListTest {
    /**
     * The server lists articles whose category equals the id parameter, five per page.
     */
    private final Intent intent = new Intent().putExtra("channel_id", 1)
            .putExtra("channel_url", "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=游戏介绍");
    private PageArticleTabListActivity tabs;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        FavoriteInfo favorite = new FavoriteInfo();
        favorite.url = "http://www.gamehelper.example/api/g/article/?id=3";
        favorite.title = "游戏界面说明";
        // The favourite list is set to channel 1, the intent's channel_id, so the top tab shows
        // the stored favourite.
        MainApp.getInstance().favoriteList.setChannelIds(new int[] { 1 });
        MainApp.getInstance().favoriteList.add(favorite);
        tabs = Robolectric.buildActivity(PageArticleTabListActivity.class, intent).setup().get();
        idle();
    }

    @Test
    public void recentHotAndTopLoadAtOnce() {
        assertEquals("好友与组队玩法", tabs.recentAdapter.getItem(0).title);
        assertEquals("战斗系统介绍", tabs.hotAdapter.getItem(0).title);
        assertEquals("游戏界面说明", tabs.topAdapter.getItem(0).title);
        assertTrue(tabs.tabRecentImage.isSelected());
    }

    @Test
    public void tabImageShowsItsListAndLoadMoreActsOnIt() {
        tabs.tabHotImage.performClick();
        assertEquals(View.VISIBLE, tabs.hotList.getVisibility());
        assertEquals(View.GONE, tabs.recentList.getVisibility());
        assertFalse(tabs.tabRecentImage.isSelected());
        // Only the shown hot list grows: 5 to 7 via a second page of 2, while recent stays at 5.
        tabs.onLoadMore();
        idle();
        assertEquals(7, tabs.hotAdapter.getCount());
        assertEquals(5, tabs.recentAdapter.getCount());
        // Seven articles make (7 + 4) / 5 = 2 pages on the server, so a further load adds nothing
        // and the count stays 7.
        tabs.onLoadMore();
        idle();
        assertEquals(7, tabs.hotAdapter.getCount());
        // Refresh reloads from page 1, back to 5.
        tabs.onRefresh();
        idle();
        assertEquals(5, tabs.hotAdapter.getCount());
    }

    @Test
    public void failedLoadShowsToast() {
        // The server answers this path with 404, so the reload fails.
        tabs.recentLoader.channel.url = "http://www.gamehelper.example/missing?";
        tabs.onRefresh();
        idle();
        assertEquals(tabs.getString(R.string.failure_load_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemOpensThatArticleInThisListAndBroadcastMarksIt() {
        // As in search, list position 3 arrives as article position 2.
        tabs.recentList.performItemClick(null, 3, 0);
        assertEquals(2, opened(tabs, PageArticleActivity.class).getIntExtra("position", -1));
        assertSame(tabs.recentLoader, MainApp.getInstance().articleList);
        tabs.topList.performItemClick(null, 1, 0);
        assertTrue(opened(tabs, PageArticleActivity.class).getBooleanExtra("isFavoriteList", false));
        // The position in the refresh broadcast becomes the recent adapter's marked row.
        tabs.sendBroadcast(new Intent(AppConfig.ACTION_REFRESH).putExtra("position", 2));
        idle();
        assertEquals(2, tabs.recentAdapter.markedPosition);
    }

    @Test
    public void searchBoxOpensSearch() {
        tabs.searchInput.setText("忍者");
        tabs.findViewById(R.id.article_tab_list_search_button).performClick();
        assertEquals("忍者", opened(tabs, PageSearchActivity.class).getStringExtra("searchkey"));
    }

    @Test
    public void backButtonAndRightFlingClose() {
        tabs.findViewById(R.id.article_tab_list_back_button).performClick();
        assertTrue(tabs.isFinishing());
        TestSupport.flingRightCloses(
                Robolectric.buildActivity(PageArticleTabListActivity.class, intent).setup().get());
    }
}
