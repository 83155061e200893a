package com.jalnorix.wshy.app;

import static com.jalnorix.wshy.app.TestSupport.idle;
import static com.jalnorix.wshy.app.TestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.liux.app.MainApp;

@RunWith(RobolectricTestRunner.class)
public class HandbookSearchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    /**
     * Puts the keyword in the "searchkey" extra and idles the main looper, so callbacks posted
     * during setup have run before the caller reads the adapter.
     */
    private PageSearchActivity search(String keyword) {
        PageSearchActivity page = Robolectric.buildActivity(PageSearchActivity.class,
                new Intent().putExtra("searchkey", keyword)).setup().get();
        idle();
        return page;
    }

    @Test
    public void handbookLoadsItsPageAndBackLeavesThroughThePage() throws Exception {
        PageHandBookActivity handbook = Robolectric.buildActivity(PageHandBookActivity.class,
                new Intent().putExtra("handbook", 1)).setup().get();
        WebView web = handbook.findViewById(R.id.handbook_webview);
        assertEquals("file:///android_asset/renzhetujian.html", shadowOf(web).getLastLoadedUrl());
        String script = new String(handbook.getAssets().open("back.js").readAllBytes(), "UTF-8");
        assertTrue(script.contains("function back()") && script.contains("app://exit"));
        handbook.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("javascript:back();", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://exit");
        assertTrue(handbook.isFinishing());
    }

    @Test
    public void searchListsResultsAndOpensOne() {
        PageSearchActivity page = search("忍者");
        assertEquals(3, page.searchAdapter.getCount());
        // List position 2 is expected to arrive as article position 1 in the intent, so list
        // positions run one ahead of the article index.
        page.resultList.performItemClick(null, 2, 0);
        assertEquals(1, opened(page, PageArticleActivity.class).getIntExtra("position", -1));
        assertSame(page.searchLoader, MainApp.getInstance().articleList);
        assertEquals(0, search("海贼").searchAdapter.getCount());
        // A null keyword leaves the loader unloaded.
        assertFalse(search(null).searchLoader.isLoaded());
        page.findViewById(R.id.btnBackSearch).performClick();
        assertTrue(page.isFinishing());
    }
}
