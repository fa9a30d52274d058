package com.pelravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInHomeTest {

    @Test
    public void signingInOpensHomeWithTheServersCounts() {
        Intent home = TrackerTestSupport.signIn("admin", "admin123");
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TextView total = UserSteps.tabLabel(activity, 0);
        TrackerTestSupport.idleMainLooperUntil(() -> total.getText().toString().contains("("), 10000);
        assertEquals("Total (6)", total.getText().toString());
    }
}
