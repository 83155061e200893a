/*
 * Starts the content server itself and builds MainActivity. HomeActivity is then built from the
 * intent MainActivity actually started, so the real hand-off and its extras are followed. It waits
 * until the banners and ad image have loaded, prints each banner title, the shown banner and the
 * labels of each button row, then draws the window's decor view into a bitmap. Native graphics
 * mode makes that drawing produce real pixels.
 */
package com.jalnorix.wshy.app;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.liux.app.json.BannerInfo;

import contentserver.ContentServer;

/**
 * The app's start under Robolectric, run by the README's start command (not part of the tests):
 * MainActivity, then the HomeActivity it opens, against the content server; prints what the home
 * screen shows and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Unlike TestSupport.start, this does not make AsyncTasks run inline or call
        // AppConfig.configure.
        ContentServer server = ContentServer.start();
        server.useAsProxy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity returns the intent MainActivity started and removes it from the
        // queue.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // channelFragment is checked for null first so the condition can be evaluated before the
        // fragment exists.
        TestSupport.waitFor(() -> home.channelFragment != null && home.channelFragment.flowAdapter.getCount() > 0
                && "loaded".equals(home.adButton.getTag(home.adButton.getId())));
        HomeChannelFragment fragment = home.channelFragment;
        for (int i = 0; i < fragment.flowAdapter.getCount(); i++)
            System.out.println("Banner: " + ((BannerInfo) fragment.flowAdapter.getItem(i)).title);
        System.out.println("Banner shown: " + fragment.titleView.getText());
        System.out.println("Ad image loaded on the ad button: "
                + home.adButton.getTag(home.adButton.getId()));
        // Each id must name a LinearLayout whose children are all Buttons, or the casts throw
        // ClassCastException.
        for (int id : new int[] { R.id.tabLayout, R.id.section1, R.id.section2, R.id.section3,
                R.id.section4 }) {
            LinearLayout row = (LinearLayout) fragment.getView().findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++)
                System.out.print("[" + ((Button) row.getChildAt(i)).getText() + "] ");
            System.out.println();
        }
        View screen = home.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
        server.stop();
    }
}
