package com.pelravio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelravio.common.Constants;

import java.util.function.BooleanSupplier;

import tracker.TrackerServer;

/**
 * Shared test helper: one in-process tracker server stand-in for the whole run, and a way to wait
 * for Retrofit's callbacks, which arrive on the main looper that the test thread itself runs.
 */
public final class TrackerTestSupport {

    private static TrackerServer server;

    private TrackerTestSupport() {
    }

    /**
     * Starts the stand-in on a free loopback port (once) and points Constants.BASE_URL and
     * BASE_URL_HOME at it. Call it before an APIRequest is built: each one reads BASE_URL then.
     */
    public static synchronized TrackerServer startServer() {
        if (server == null) {
            server = TrackerServer.start();
        }
        Constants.BASE_URL = server.baseUrl();
        Constants.BASE_URL_HOME = server.homeUrl();
        return server;
    }

    /**
     * Idles the main looper, sleeping a little between rounds, until done holds or limitMillis has
     * passed; returns whether done held. Never blocks the main thread on a latch.
     */
    public static boolean idleMainLooperUntil(BooleanSupplier done, long limitMillis) {
        long end = System.currentTimeMillis() + limitMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
