package com.pelravio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.pelravio.common.Constants;
import com.pelravio.login.activities.LoginActivity;
import com.pelravio.map.activity.TrackMeActivity;

import org.robolectric.Robolectric;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import tracker.TrackerServer;

/**
 * Shared test helper: one in-process tracker server stand-in for the whole run, and a way to wait
 * for Retrofit's callbacks, which arrive on the main looper that the test thread itself runs; and
 * the phone's part for Track Me.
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

    /**
     * Signs in through the launcher screen as a user does: types the credentials, taps Login and
     * waits for the reply. Returns the Intent LoginActivity started (HomeActivity), or null when
     * the sign-in was refused; the session is then stored in Preferences.
     */
    public static Intent signIn(String userName, String password) {
        startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.onLoginClick(null);
        idleMainLooperUntil(() -> login.isFinishing(), 10000);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A GPS fix at latitude, longitude, taken now. */
    public static Location gpsFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** TrackMeActivity stops its timer only when paused; stop it so it does not outlive the run. */
    public static void stopTimer(TrackMeActivity activity) throws Exception {
        Field timer = TrackMeActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        Timer t = (Timer) timer.get(activity);
        if (t != null) {
            t.cancel();
        }
    }

    /** A server on a free loopback port that answers every post with json; Constants.BASE_URL for it is its base URL. */
    public static HttpServer replyServer(String json) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return http;
    }
}
