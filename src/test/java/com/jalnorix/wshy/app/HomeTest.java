package com.jalnorix.wshy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.liux.app.AppGlobals;
import com.liux.app.MainApp;
import com.liux.app.center.CenterHomeActivity;
import com.liux.app.center.CenterWebCenterActivity;
import com.liux.app.common.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    private HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> home.adInfo != null && home.loader.flowAdapter.getCount() == 3);
        return home;
    }

    @Test
    public void startOpensHomeWithConfigApplied() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(PageArticleActivity.class, AppGlobals.articleActivityClass);
        assertTrue(StoragePaths.appRoot.endsWith("gamehelper_helpers/wshy"));
    }

    @Test
    public void configComesFromDefaultThenDownloadedCache() throws Exception {
        HomeActivity home = home();
        // First start: nothing cached, so the bundled default; the download fills the cache.
        assertEquals("火影助手", MainApp.getInstance().familyTitle);
        TestSupport.waitFor(() -> home.getFileStreamPath("config.json").exists());
        home.loadConfig();
        assertEquals("火影助手家族", MainApp.getInstance().familyTitle);
        assertEquals("http://www.games.example/api/g/search/?g=我是火影&q=",
                MainApp.getInstance().searchUrl);
    }

    @Test
    public void bannersShowAndAdvanceAndAdOpensOnceLoaded() throws Exception {
        HomeActivity home = home();
        HomeChannelFragment fragment = home.loader;
        assertEquals("新版本上线", fragment.titleView.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals("忍者招募活动", fragment.titleView.getText().toString());

        TestSupport.waitFor(() -> "loaded".equals(home.menuButton.getTag(home.menuButton.getId())));
        home.menuButton.performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(PageArticleActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://www.gamehelper.example/api/g/article/?id=12", ad.getStringExtra("url"));

        // Until the image shows, the id-keyed tag reads "flip" and a click does nothing.
        home.menuButton.setTag(home.menuButton.getId(), "flip");
        home.menuButton.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = home();
        View root = home.loader.getView();

        root.findViewById(R.id.channel1).performClick();
        Intent channel = shadowOf(home).getNextStartedActivity();
        assertEquals(PageArticleTabListActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals(1, channel.getIntExtra("channel_id", 0));
        assertEquals(R.drawable.channel1, channel.getIntExtra("title_img", 0));
        assertEquals("http://www.gamehelper.example/api/g/cat/?g=我是火影&id=游戏介绍",
                channel.getStringExtra("channel_url"));

        root.findViewById(R.id.left1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.section1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.section2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.section4).getVisibility());

        root.findViewById(R.id.channel8).performClick();
        Intent handbook = shadowOf(home).getNextStartedActivity();
        assertEquals(PageHandBookActivity.class.getName(), handbook.getComponent().getClassName());
        assertEquals(1, handbook.getIntExtra("handbook", 0));

        root.findViewById(R.id.left4).performClick();
        Intent center = shadowOf(home).getNextStartedActivity();
        assertEquals(CenterHomeActivity.class.getName(), center.getComponent().getClassName());
        assertEquals(2, center.getIntExtra("url_type", 0));
        root.findViewById(R.id.btnRight).performClick();
        assertEquals(CenterHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        root.findViewById(R.id.channel12).performClick();
        assertEquals(CenterWebCenterActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.channel13).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void menuKeyAndMenuButtonToggleTheSlidingMenu() throws Exception {
        HomeActivity home = home();
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(home.slidingMenu.isMenuOpen());
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(home.slidingMenu.isMenuOpen());

        home.loader.getView().findViewById(R.id.btnMenu).performClick();
        assertTrue(home.slidingMenu.isMenuOpen());
        home.slidingMenu.performClick();
        assertFalse(home.slidingMenu.isMenuOpen());
    }
}
