/*
 * Launches one app screen under Robolectric and reports on it. It resolves a launcher activity,
 * fakes permissions and a GPS fix for Track Me, and builds the activity. It then idles the main
 * looper so replies are handled, prints the new track records and the visible texts, and draws the
 * decor view to a PNG.
 */
package com.pelravio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelravio.common.Constants;
import com.pelravio.map.activity.TrackMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import tracker.TrackerServer;

/**
 * The start command of the README, not a test (its name matches no test pattern): Robolectric, the
 * app's host here, launches the manifest's launcher entry labelled -Dlauncher (the first, sign-in,
 * by default) with the tracker stand-in running in-process, prints the texts on the screen and
 * saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Must run before the activity is built, since it sets the Constants.BASE_URL that the
        // app's requests read.
        TrackerServer server = TrackerTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String label = System.getProperty("launcher");
        ResolveInfo launcher = null;
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            // Keeps the first match; without -Dlauncher every entry matches, otherwise the label
            // must equal the property exactly.
            if (launcher == null && (label == null || label.contentEquals(entry.loadLabel(app.getPackageManager())))) {
                launcher = entry;
            }
        }
        if (launcher == null) {
            throw new IllegalArgumentException("No launcher entry labelled " + label);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        boolean trackMe = type == TrackMeActivity.class;
        // The server outlives this method, so records it already holds are left out of the wait
        // and the printout.
        int before = server.trackRecords().size();
        if (trackMe) {
            // The phone's part: location permissions granted and a GPS fix.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                    TrackerTestSupport.gpsFix(18.5204, 73.8567));
            System.out.println("Gave the device a GPS fix at 18.5204, 73.8567");
        }
        // setup runs create, start, resume and visible, and the layout pass gives the decor view
        // its size.
        Activity activity = Robolectric.buildActivity(type, main.setClassName(launcher.activityInfo.packageName, type.getName()))
                .setup().get();
        System.out.println("Started " + type.getName() + " with the tracker stand-in at " + Constants.BASE_URL);
        // Track Me posts at once, then every 6 seconds: wait for two ticks.
        TrackerTestSupport.idleMainLooperUntil(() -> trackMe && server.trackRecords().size() > before + 1, trackMe ? 10000 : 1000);
        if (trackMe) {
            // The activity is never paused here, so its timer would otherwise keep posting.
            TrackerTestSupport.stopTimer((TrackMeActivity) activity);
            System.out.println("Records the tracker stand-in received:");
            server.trackRecords().subList(before, server.trackRecords().size()).forEach(r -> System.out.println("  " + r));
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/screen.png");
    }

    /**
     * Skips a view that is not VISIBLE together with its subtree; buttons and edit fields print
     * too, since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text shows the hint instead, printed as "(hint) null" when there is none.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
            System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
