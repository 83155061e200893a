package com.jalnorix.wshy.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import contentserver.ContentServer;

/**
 * The content server for every test, AsyncTasks run inline, and a wait for the app's own threads.
 */
class TestSupport {
    private static ContentServer server;

    static void start() throws IOException {
        if (server == null) {
            server = ContentServer.start();
            server.useAsProxy();
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppConfig.configure();
    }

    /** Runs the main looper until the condition holds (the app's threads post to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
