/*
 * Robolectric tests that build ArticleListActivity for one channel and check what it shows against
 * fixed titles, counts and toast texts. They cover first display, the messages after a pull-down
 * refresh, paging to the end, opening an article and marking it from a broadcast, and the ways to
 * close the screen. Each action is followed by idle, so queued work finishes before the toast or
 * list is checked.
 */
package com.jalnorix.wshy.app;

import static com.jalnorix.wshy.app.TestSupport.idle;
import static com.jalnorix.wshy.app.TestSupport.opened;
import static org.junit.Assert.assertEquals;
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
import com.liux.app.util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {
    /**
     * The channel name is appended to this base: 游戏介绍 at first and 新闻公告 later.
     */
    private static final String CAT = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=";
    /**
     * A URL expected to fail, used to trigger each failure message.
     */
    private static final String MISSING = "http://www.gamehelper.example/missing?";
    private ArticleListActivity list;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // setup runs the whole create-to-resume sequence, so the first load has begun before each
        // test.
        list = Robolectric.buildActivity(ArticleListActivity.class, new Intent()
                .putExtra("channel_id", 1).putExtra("channel_url", CAT + "游戏介绍")).setup().get();
    }

    /**
     * Runs the action, lets pending work finish, then compares the latest toast with the given
     * string resource.
     */
    private void toastAfter(Runnable pull, int text) {
        pull.run();
        idle();
        assertEquals(list.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensWithLocalListThenTheServersNewArticles() {
        assertEquals(View.VISIBLE, list.listView.getVisibility());
        assertEquals(View.GONE, list.titleLayout.getVisibility());
        assertEquals("好友与组队玩法", list.adapter.getItem(0).title);
        // A second instance with the same intent, taken only through create, already holds 5
        // articles.
        ArticleListActivity again = Robolectric.buildActivity(ArticleListActivity.class,
                list.getIntent()).create().get();
        assertEquals(5, again.channelLoader.getCount());
    }

    @Test
    public void pullDownRefreshTellsNewArticlesNothingNewOrFailure() {
        // The first refresh of the same channel finds no unseen article ids.
        toastAfter(list::onRefresh, R.string.no_more_article_online);
        list.channelLoader.channel.url = CAT + "新闻公告";
        list.onRefresh();
        idle();
        // After switching to another channel, both returned articles are new, so 2 appears in the
        // message and in the count.
        assertEquals(list.getString(R.string.received_articles, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.adapter.getCount());
        list.channelLoader.channel.url = MISSING;
        toastAfter(list::onRefresh, R.string.failure_load_data);
    }

    @Test
    public void loadMoreBringsNextPageThenNoMoreOrFailure() {
        list.onLoadMore();
        idle();
        // Page two adds 2 rows to the 5 of page one; a second load leaves 7, since no further page
        // exists.
        assertEquals(7, list.adapter.getCount());
        list.onLoadMore();
        idle();
        assertEquals(7, list.adapter.getCount());
        list.onRefresh();
        list.channelLoader.channel.url = MISSING;
        toastAfter(list::onLoadMore, R.string.failure_load_more);
    }

    @Test
    public void itemOpensArticleAndBroadcastMarksIt() {
        // List position 2 is the second data row because the header takes position 0, so the
        // article opens with position 1.
        list.listView.performItemClick(null, 2, 0);
        assertEquals(1, opened(list, PageArticleActivity.class).getIntExtra("position", -1));
        assertSame(list.channelLoader, MainApp.getInstance().articleList);
        // The broadcast carries the position the adapter should mark.
        list.sendBroadcast(new Intent(Preferences.ACTION_REFRESH).putExtra("position", 1));
        idle();
        assertEquals(1, list.adapter.markedPosition);
    }

    @Test
    public void backButtonAndRightFlingClose() {
        list.findViewById(R.id.article_list_back_button).performClick();
        assertTrue(list.isFinishing());
        // A fresh activity is built, since the first one is already finishing.
        TestSupport.flingRightCloses(
                Robolectric.buildActivity(ArticleListActivity.class, list.getIntent()).setup().get());
    }
}
