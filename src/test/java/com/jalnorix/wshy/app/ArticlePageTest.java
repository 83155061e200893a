/*
 * Robolectric tests for PageArticleActivity, opened either with an article URL and title or with a
 * position in a list held by MainApp. They check the font-size preference and the like, share,
 * comment and download buttons. They also check previous and next through a channel list or the
 * favourites, and that the menu key hides the bars. open waits with idle after setup, so content
 * loaded in the background is in place before the assertions.
 */
package com.jalnorix.wshy.app;

import static com.jalnorix.wshy.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.liux.app.MainApp;
import com.liux.app.json.ChannelInfo;
import com.liux.app.loader.ChannelLoader;

@RunWith(RobolectricTestRunner.class)
public class ArticlePageTest {
    /**
     * Article URLs are this prefix plus the numeric id, e.g. id 12.
     */
    private static final String ARTICLE = "http://www.gamehelper.example/api/g/article/?id=";

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    private PageArticleActivity open(Intent intent) {
        PageArticleActivity page = Robolectric.buildActivity(PageArticleActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * Opens a single article by URL and title, outside any list.
     */
    private PageArticleActivity open(int id, String title) {
        return open(new Intent().putExtra("url", ARTICLE + id).putExtra("title", title));
    }

    /**
     * Clicks the button, drains queued work and checks the latest toast against the string
     * resource.
     */
    private void toastAfter(View button, int text) {
        button.performClick();
        idle();
        assertEquals(button.getContext().getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contentShowsAtThePreferredFontSize() {
        // commit writes synchronously, so the value is stored before the activity reads it on
        // open.
        PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance()).edit()
                .putString("font_size", "larger").commit();
        PageArticleActivity page = open(4, "战斗系统介绍");
        assertEquals("战斗系统介绍", page.titleView.getText().toString());
        // The page HTML goes to the WebView through loadDataWithBaseURL, which the shadow records
        // for a text check.
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("战斗采用回合制"));
        assertEquals(WebSettings.TextSize.LARGER, page.webView.getSettings().getTextSize());
    }

    @Test
    public void likeShareCommentDownload() {
        // With chosen ids {4}, the liked article is filed under channel 4 and appears in the
        // filtered list.
        MainApp.getInstance().favoriteList.setChannelIds(new int[] { 4 });
        PageArticleActivity page = open(12, "新手忍者养成指南");
        page.findViewById(R.id.btnLike).performClick();
        // add does not change the in-memory list, so it is reloaded before getItem.
        MainApp.getInstance().favoriteList.loadLocal();
        assertEquals(ARTICLE + 12, MainApp.getInstance().favoriteList.getItem(0).url);
        page.findViewById(R.id.btnShare).performClick();
        // The share is wrapped in a chooser, so the real intent is read from EXTRA_INTENT; its
        // text is the title, a space and the URL.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("新手忍者养成指南 " + ARTICLE + 12, share.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.btnComment).performClick();
        // Comment opens an activity whose data is the article URL.
        assertEquals(ARTICLE + 12, shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btnDownload).performClick();
        // The download toast shows the saved file's path, which is then checked to exist.
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(saved.getPath().contains("gamehelper_helpers/wshy") && saved.exists());
    }

    @Test
    public void previousAndNextWalkTheListToItsEnds() {
        ChannelInfo news = new ChannelInfo();
        news.url = "http://www.gamehelper.example/api/g/cat/?g=我是火影&id=新闻公告";
        // Replaces the shared list with a new loader for the news channel and fills it by a direct
        // call before the page opens.
        MainApp.getInstance().articleList = new ChannelLoader(MainApp.getInstance(), news);
        MainApp.getInstance().articleList.refreshFromNetwork();
        // Only a position is passed, here 0, the first item of that list.
        PageArticleActivity page = open(new Intent().putExtra("position", 0));
        // Previous at position 0 only shows the first-article toast.
        toastAfter(page.prevArticleButton, R.string.already_first);
        page.nextArticleButton.performClick();
        idle();
        assertEquals("新版本更新公告", page.titleView.getText().toString());
        List<Intent> sent = shadowOf(MainApp.getInstance()).getBroadcastIntents();
        // Moving forward broadcasts the new position, 1, which the list screen uses to mark its
        // row.
        assertEquals(1, sent.get(sent.size() - 1).getIntExtra("position", -1));
        // The news list holds two articles, so position 1 is its end.
        toastAfter(page.nextArticleButton, R.string.already_last);
    }

    @Test
    public void previousAndNextWalkFavourites() {
        // An empty selection accepts every channel, so both likes appear in the order they were
        // added: t8 at 0 and t9 at 1.
        MainApp.getInstance().favoriteList.setChannelIds(new int[0]);
        open(8, "t8").findViewById(R.id.btnLike).performClick();
        open(9, "t9").findViewById(R.id.btnLike).performClick();
        MainApp.getInstance().favoriteList.loadLocal();
        // The page walks the favourites from position 1, so previous reaches t8 and then hits the
        // start.
        PageArticleActivity page = open(new Intent().putExtra("position", 1).putExtra("isFavoriteList", true));
        page.prevArticleButton.performClick();
        idle();
        assertEquals("t8", page.titleView.getText().toString());
        toastAfter(page.prevArticleButton, R.string.already_first);
    }

    @Test
    public void menuKeyHidesAndShowsBarsAndRightFlingCloses() {
        PageArticleActivity page = open(4, "战斗系统介绍");
        page.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        // Lets 500 ms of main-looper time pass, so any hide or show delay has finished before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, page.bottomBar.getVisibility());
        page.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, page.bottomBar.getVisibility());
        // After two presses the bottom bar is back, but the top bar stays hidden.
        assertEquals(View.GONE, page.topBar.getVisibility());
        TestSupport.flingRightCloses(page);
    }
}
