/*
 * Tests the home screen against the content server. setUp waits until the ad info is set and the
 * banner adapter holds three banners, because both arrive from the app's own threads. The tests
 * cover the start screen handing off to home and setting the article screen class, and the config
 * title moving from the default to the downloaded config.json. They also cover banner rotation,
 * the ad button's tag gating its click, the channel and section buttons opening their screens, and
 * the sliding menu toggled by key, button and click.
 */
package com.jalnorix.wshy.app;

import static com.jalnorix.wshy.app.TestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // waitFor polls up to 200 times, 25 ms apart (5 s in all), and fails setUp if the banners
        // or ad info never arrive.
        TestSupport.waitFor(() -> home.adInfo != null && home.channelFragment.flowAdapter.getCount() == 3);
    }

    @Test
    public void startOpensHomeWithConfigApplied() {
        // Cleared first so the assertion below proves that starting MainActivity set it, not some
        // earlier test sharing the static.
        AppGlobals.articleActivityClass = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opened(main, HomeActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(PageArticleActivity.class, AppGlobals.articleActivityClass);
    }

    @Test
    public void configComesFromDefaultThenDownloadedCache() throws Exception {
        assertEquals("火影助手", MainApp.getInstance().familyTitle);
        // The config is downloaded on a background thread into the files dir; loadConfig only sees
        // the new title once the file exists.
        TestSupport.waitFor(() -> home.getFileStreamPath("config.json").exists());
        home.loadConfig();
        assertEquals("火影助手家族", MainApp.getInstance().familyTitle);
    }

    @Test
    public void bannersAdvanceAndAdOpensOnlyOnceLoaded() throws Exception {
        assertEquals("新版本上线", home.channelFragment.titleView.getText().toString());
        // Advancing the paused main looper's clock by 6 s lets the banner timer move to the second
        // banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals("忍者招募活动", home.channelFragment.titleView.getText().toString());
        // The ad button keeps its state in a tag keyed by its own id; a click opens the ad's
        // article only while the tag is "loaded".
        TestSupport.waitFor(() -> "loaded".equals(home.adButton.getTag(home.adButton.getId())));
        home.adButton.performClick();
        assertEquals("http://www.gamehelper.example/api/g/article/?id=12",
                opened(home, PageArticleActivity.class).getStringExtra("url"));
        // Any other tag value, here "flip", makes the click start nothing.
        home.adButton.setTag(home.adButton.getId(), "flip");
        home.adButton.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        View root = home.channelFragment.getView();
        root.findViewById(R.id.channel1).performClick();
        assertEquals(R.drawable.channel1,
                opened(home, PageArticleTabListActivity.class).getIntExtra("title_img", 0));
        // left1 switches the visible section: section1 shown, section2 hidden.
        root.findViewById(R.id.left1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.section1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.section2).getVisibility());
        root.findViewById(R.id.channel8).performClick();
        assertEquals(1, opened(home, PageHandBookActivity.class).getIntExtra("handbook", 0));
        root.findViewById(R.id.left4).performClick();
        // left4 opens the user centre with url_type 2; btnRight below opens it with no check on
        // the extra.
        assertEquals(2, opened(home, CenterHomeActivity.class).getIntExtra("url_type", 0));
        root.findViewById(R.id.btnRight).performClick();
        opened(home, CenterHomeActivity.class);
        root.findViewById(R.id.channel12).performClick();
        opened(home, CenterWebCenterActivity.class);
    }

    @Test
    public void menuKeyAndMenuButtonToggleTheSlidingMenu() {
        home.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertTrue(home.slidingMenu.isMenuOpen());
        home.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertFalse(home.slidingMenu.isMenuOpen());
        home.channelFragment.getView().findViewById(R.id.btnMenu).performClick();
        assertTrue(home.slidingMenu.isMenuOpen());
        home.slidingMenu.performClick();
        assertFalse(home.slidingMenu.isMenuOpen());
    }
}
