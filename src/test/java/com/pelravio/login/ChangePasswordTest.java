/*
 * Drives the password change from Home's drawer through each field check, then a wrong and a right
 * old password, and finally checks that only the new password signs in. Every step clicks the
 * change button through one shared Runnable. alertAfter returns the message of the alert that
 * click raises, so the order of the setText calls decides which check fails next.
 */
package com.pelravio.login;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.tapAlertButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.common.Preferences;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.login.activities.ChangePasswordFragment;
import com.pelravio.login.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void theDrawersChangePasswordChecksTheFieldsAndTheNextSignInNeedsTheNewPassword() {
        // A user of its own: the stand-in keeps the changed password for the rest of the run.
        HomeActivity home = UserSteps.home("group", "group123");
        UserSteps.openDrawer(home);
        assertTrue(UserSteps.tapDrawerItem(home, "Change Password") instanceof ChangePasswordFragment);
        EditText old = home.findViewById(R.id.edtOldPassword), fresh = home.findViewById(R.id.edtNewPassword),
                confirm = home.findViewById(R.id.edtConfirmPassword);
        // One Runnable serves every attempt, so the assertions below differ only in which fields
        // have been filled by then.
        Runnable change = home.findViewById(R.id.btnChangePassword)::performClick;

        // With all fields empty the old-password check answers first. Filling one field per step
        // moves the failure to the next check, which pins the order in which the checks run.
        assertEquals(home.getString(R.string.alert_old_pass), alertAfter(change));
        old.setText("nope");
        assertEquals(home.getString(R.string.alert_new_pass), alertAfter(change));
        fresh.setText("group456");
        assertEquals(home.getString(R.string.alert_confirm_pass), alertAfter(change));
        confirm.setText("group457");
        assertEquals(home.getString(R.string.alert_password_no_match), alertAfter(change));
        confirm.setText("group456");
        // All fields are filled and the new entries match, so the request reaches the server,
        // which refuses the old password "nope".
        assertEquals("Old password is incorrect", alertAfter(change));
        ShadowDialog.getLatestDialog().cancel(); // Back; its OK would close Home, as after a change

        old.setText("group123");
        assertEquals("Password changed successfully", alertAfter(change));
        tapAlertButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success alert closes Home.
        assertTrue(home.isFinishing());

        // With no stored user id, a fresh LoginActivity shows its form instead of going straight
        // to Home.
        Preferences.setUserId(null); // signed out
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUserName)).setText("group");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("group123");
        // The old password is now refused, while a direct sign-in with the new one returns a
        // result.
        assertEquals("Invalid user name or password", alertAfter(UserSteps.loginButton(login)::performClick));
        assertNotNull(TrackerTestSupport.signIn("group", "group456"));
    }
}
