/*
 * Shared setup and helpers for every test class. start launches one content server per JVM and
 * routes the app's HTTP through it. On every call it also makes AsyncTasks run on the calling
 * thread and reruns AppConfig.configure. The helpers drain the main looper, poll for work finished
 * on background threads, check which screen was launched last, and send a rightward fling.
 */
package com.jalnorix.wshy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import contentserver.ContentServer;

/**
 * The content server for every test, AsyncTasks run inline, and waits for the app's own threads.
 */
class TestSupport {
    /**
     * Static, so one server serves all test classes in the JVM; it is never stopped.
     */
    private static ContentServer server;

    static void start() throws IOException {
        if (server == null) {
            server = ContentServer.start();
            server.useAsProxy();
        }
        // AsyncTask background work then runs inline on the caller, leaving only the callbacks
        // posted to the main looper for idle() to run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppConfig.configure();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's threads post to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The screen that the activity opened last, which must be the given one. */
    static Intent opened(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each launch can be checked
        // once; when nothing was started it gives null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A quick fling to the right, which closes the screen. */
    static void flingRightCloses(Activity activity) {
        long t = SystemClock.uptimeMillis();
        // Six events 10 ms apart move x from 10 to 260 at y 100: 250 px to the right in 50 ms.
        for (int i = 0; i <= 5; i++)
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 10 + i * 50, 100, 0));
        assertTrue(activity.isFinishing());
    }
}
