/*
 * Logs out from Home's drawer twice. The first time the confirmation is declined, and the session
 * must survive. The second time it is accepted, and the sign-in screen must start in a fresh task
 * with every stored session value cleared.
 */
package com.pelravio.login;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.openDrawer;
import static com.pelravio.UserSteps.tapAlertButton;
import static com.pelravio.UserSteps.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.common.Preferences;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.login.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndReturnsToSignIn() {
        HomeActivity home = UserSteps.home("officer", "officer123");
        openDrawer(home);
        assertEquals(home.getString(R.string.logout_alert), alertAfter(() -> tapDrawerItem(home, "Logout")));
        // The negative button cancels: Home stays and the signed-in user's id "4" is kept.
        tapAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        assertEquals("4", Preferences.getUserId());

        openDrawer(home);
        assertEquals(home.getString(R.string.logout_alert), alertAfter(() -> tapDrawerItem(home, "Logout")));
        tapAlertButton(DialogInterface.BUTTON_POSITIVE);
        // Home does not finish at the moment of the tap, so the test polls isFinishing until it
        // does.
        UserSteps.await("the sign-in screen", home::isFinishing);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags together start sign-in as a new task with the old back stack cleared, so Back
        // cannot return to Home.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        // The id, the profile and the log id are all cleared, not just the id.
        assertNull(Preferences.getUserId());
        assertNull(Preferences.getUserProfile());
        assertNull(Preferences.getUserLogid());
    }
}
