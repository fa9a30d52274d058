/*
 * Checks that TrackMeActivity posts the phone's position to the tracker server on a 6 s tick. Each
 * test counts the server's records first and looks only at those added after. Tests that start the
 * screen stop its timer in a finally block, so ticks cannot run on into later tests. The cases
 * cover the fix and device id sent, the request for missing permission, the compass direction used
 * as the header, posting only while resumed, and releasing the compass at destroy.
 */
package com.pelravio.map;

import static com.pelravio.TrackerTestSupport.gpsFix;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.pelravio.TrackerTestSupport;
import com.pelravio.map.activity.TrackMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tracker.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class TrackMeTest {

    /**
     * The same two permissions, in the order the screen is expected to request them.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void eachTickPostsTheDevicesFixToTheServer() throws Exception {
        TrackerServer server = TrackerTestSupport.startServer();
        // The server may already hold records, so only those after this count are checked.
        int before = server.trackRecords().size();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LOCATION);
        // Sets the secure ANDROID_ID so the record's deviceId can be compared.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        // The first tick sends this last known GPS fix.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(18.5204, 73.8567));

        ActivityController<TrackMeActivity> controller = Robolectric.buildActivity(TrackMeActivity.class).setup();
        try {
            assertTrue("no record", TrackerTestSupport.idleMainLooperUntil(() -> server.trackRecords().size() > before, 10000));
            // A new fix, which a later tick must send in place of the first.
            shadowOf(locationManager).simulateLocation(gpsFix(18.6298, 73.7997));
            // A later tick (every 6 s) sends the new fix.
            TrackerTestSupport.idleMainLooperUntil(() -> last(server).latitude == 18.6298, 15000);
        } finally {
            // Stops the repeating tick even when an assertion fails, so it cannot keep posting.
            TrackerTestSupport.stopTimer(controller.get());
        }
        List<TrackerServer.TrackRecord> records = server.trackRecords();
        // At least two records: the first fix and the moved one. More ticks may have landed while
        // waiting.
        assertTrue("two ticks, got " + (records.size() - before), records.size() >= before + 2);
        TrackerServer.TrackRecord first = records.get(before);
        assertEquals("a1b2c3d4", first.deviceId);
        // The date is today's, as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), first.date);
        assertTrue(first.time.matches("\\d\\d:\\d\\d:\\d\\d"));
        // A delta of 0: the coordinates must reach the server unchanged.
        assertEquals(18.5204, first.latitude, 0);
        assertEquals(73.8567, first.longitude, 0);
        assertEquals(18.6298, last(server).latitude, 0);
        assertEquals(73.7997, last(server).longitude, 0);
    }

    @Test
    public void withoutPermissionItAsksForLocation() throws Exception {
        TrackerServer server = TrackerTestSupport.startServer();
        int before = server.trackRecords().size();
        TrackMeActivity activity = Robolectric.buildActivity(TrackMeActivity.class).setup().get();
        // Setup without permissions ends with a request for both.
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Gives any tick 300 ms to run; none may post without permission.
        TrackerTestSupport.idleMainLooperUntil(() -> false, 300);
        assertEquals(before, server.trackRecords().size());
    }

    /** The header sent is the compass direction: facing east gives "E" (the light sensor is not it). */
    @Test
    public void headerIsTheCompassDirection() throws Exception {
        TrackerServer server = TrackerTestSupport.startServer();
        int before = server.trackRecords().size();
        SensorManager sensors = phoneWithFix();
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The light sensor is added first, so only a lookup by the orientation type finds the
        // compass.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        shadowOf(sensors).addSensor(compass);

        // Only created, so the compass event arrives before the screen starts and before any tick
        // posts.
        ActivityController<TrackMeActivity> controller = Robolectric.buildActivity(TrackMeActivity.class).create();
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[]{90f, 0f, 0f}).build(), compass);
        controller.start().resume();
        try {
            assertTrue("no record", TrackerTestSupport.idleMainLooperUntil(() -> server.trackRecords().size() > before, 10000));
        } finally {
            TrackerTestSupport.stopTimer(controller.get());
        }
        assertEquals("E", server.trackRecords().get(before).latHeader);
        // The same direction goes into both the latitude and the longitude header.
        assertEquals("E", server.trackRecords().get(before).lonHeader);
    }

    /** Paused, Track Me posts nothing; resumed, it posts again; destroyed, it lets go of the compass. */
    @Test
    public void postsOnlyWhileResumedAndReleasesTheCompassAtDestroy() throws Exception {
        TrackerServer server = TrackerTestSupport.startServer();
        SensorManager sensors = phoneWithFix();
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        int before = server.trackRecords().size();

        ActivityController<TrackMeActivity> controller = Robolectric.buildActivity(TrackMeActivity.class).setup();
        try {
            assertTrue("no record", TrackerTestSupport.idleMainLooperUntil(() -> server.trackRecords().size() > before, 10000));
            // From here no new ticks should post.
            controller.pause();
            // A post already on its way lands first; then longer than the 6 s between ticks.
            TrackerTestSupport.idleMainLooperUntil(() -> false, 1000);
            // The count after the in-flight post has landed is the baseline.
            int paused = server.trackRecords().size();
            // 7 s is longer than one 6 s tick interval, so a running timer would have posted.
            TrackerTestSupport.idleMainLooperUntil(() -> false, 7000);
            assertEquals(paused, server.trackRecords().size());
            controller.resume();
            assertTrue("no record after resume", TrackerTestSupport.idleMainLooperUntil(() -> server.trackRecords().size() > paused, 10000));
            controller.pause().stop().destroy();
            // After destroy the screen is no longer registered for compass events.
            assertFalse(shadowOf(sensors).hasListener(controller.get()));
        } finally {
            TrackerTestSupport.stopTimer(controller.get());
        }
    }

    /** The phone's part: location permissions granted and a GPS fix; returns its sensor manager. */
    private static SensorManager phoneWithFix() {
        // Grants location and sets a last known GPS fix, so the screen can post from its first
        // tick.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(18.5204, 73.8567));
        return app.getSystemService(SensorManager.class);
    }

    private static TrackerServer.TrackRecord last(TrackerServer server) {
        List<TrackerServer.TrackRecord> records = server.trackRecords();
        // The newest record; it assumes at least one exists.
        return records.get(records.size() - 1);
    }
}
