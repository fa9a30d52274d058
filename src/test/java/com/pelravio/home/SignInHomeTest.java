/*
 * Covers what follows a sign-in: opening Home with the counts from the server, and Home's refresh
 * Timer ending when the activity is destroyed. Both tests build HomeActivity from the Intent that
 * TrackerTestSupport.signIn returns. The timer test reads the private timer field by reflection
 * after running the lifecycle to destroy.
 */
package com.pelravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;

import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class SignInHomeTest {

    @Test
    public void signingInOpensHomeWithTheServersCounts() {
        // signIn returns the Intent that the sign-in screen started; it must point at
        // HomeActivity.
        Intent home = TrackerTestSupport.signIn("admin", "admin123");
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so Home starts loading its
        // data.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TextView total = UserSteps.tabLabel(activity, 0);
        // The label gains "(" only once the counts have arrived, so the wait ends when the
        // server's reply is shown.
        TrackerTestSupport.idleMainLooperUntil(() -> total.getText().toString().contains("("), 10000);
        // The Total label carries no leading space, unlike the other tab labels in
        // FleetOverviewTest.
        assertEquals("Total (6)", total.getText().toString());
    }

    /** Leaving Home (back, logout) ends its 10 s refresh. */
    @Test
    public void homeEndsItsRefreshTimerWhenDestroyed() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, TrackerTestSupport.signIn("admin", "admin123")).setup();
        // The lifecycle runs to destroy in order, as leaving Home would.
        home.pause().stop().destroy();
        Field field = HomeActivity.class.getDeclaredField("timer");
        field.setAccessible(true);
        // The field is read after destroy, so the test checks the same Timer that Home held while
        // it was running.
        Timer timer = (Timer) field.get(home.get());
        // The 60000 ms delay keeps the empty task from running within the test; only whether
        // schedule is refused matters.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000)); // a cancelled Timer takes no more tasks
    }
}
