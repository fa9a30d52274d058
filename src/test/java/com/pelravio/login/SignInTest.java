/*
 * Covers the sign-in screen. The first test runs the field checks, a refused password and a
 * successful sign-in that stores the session and opens Home, then shows that a stored session
 * skips the form. The second reaches each screen's GetVersionCode inner class by reflection and
 * feeds it a store version to see the update prompt. The third queues a task behind the real
 * version checks to show they end without any prompt.
 */
package com.pelravio.login;

import static com.pelravio.UserSteps.alertAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.EditText;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.common.Preferences;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.login.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signInChecksTheFieldsTheServerAndThenOpensHome() {
        TrackerTestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(Preferences.getDeviceToken()); // FCMManager's, sent as ipaddress
        EditText user = login.findViewById(R.id.edtUserName), password = login.findViewById(R.id.edtPassword);
        Button button = UserSteps.loginButton(login);

        // The user-name check comes before the password check: with both empty, only the user-name
        // alert shows.
        assertEquals(login.getString(R.string.alert_unm), alertAfter(button::performClick));
        user.setText("admin");
        assertEquals(login.getString(R.string.alert_pass), alertAfter(button::performClick));
        password.setText("wrong");
        // A server refusal keeps the sign-in screen open and stores no user id.
        assertEquals("Invalid user name or password", alertAfter(button::performClick));
        assertFalse(login.isFinishing());
        assertNull(Preferences.getUserId());

        password.setText("admin123");
        button.performClick();
        // Success does not finish the screen at once, so the test waits for it.
        UserSteps.await("Home", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The session is stored from the server's answer: the id, the profile name and the user
        // type.
        assertEquals("1", Preferences.getUserId());
        assertEquals("Asha Kulkarni", Preferences.getUserProfile().getName());
        assertEquals("admin", Preferences.getUsertype());

        // Opening the app again skips the sign-in screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A stored user id makes a new sign-in screen finish during setup and forward to Home.
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Installed 1.9: the store's 1.10 and 1.9.1 (two dots) are later, on either screen. */
    @Test
    public void aLaterStoreVersionPromptsTheUpdateOnBothScreens() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Sets Robolectric's package info for this app to "1.9", so both checks compare against a
        // known installed version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "1.9";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("New version available ! ", storeAnswers(login, "1.10"));
        assertEquals("New version available ! ", storeAnswers(UserSteps.home("admin", "admin123"), "1.9.1"));
    }

    /** The store listing answers version to the screen's version check; returns the title then shown. */
    private static String storeAnswers(Activity screen, String version) throws Exception {
        // GetVersionCode is an inner class of the screen, so its constructor takes the screen as
        // the enclosing instance.
        Class<?> check = Class.forName(screen.getClass().getName() + "$GetVersionCode");
        Constructor<?> make = check.getDeclaredConstructor(screen.getClass());
        Method done = check.getDeclaredMethod("onPostExecute", String.class);
        make.setAccessible(true);
        done.setAccessible(true);
        // Calls onPostExecute directly with the store version, skipping any fetch, so only the
        // comparison and the dialog it shows are exercised.
        done.invoke(make.newInstance(screen), version);
        // String.valueOf turns a missing title into "null" instead of throwing, so the assertion
        // fails with a readable value.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void theVersionChecksOfBothScreensEndWithoutAPrompt() {
        UserSteps.home("admin", "admin123");
        // The checks run on AsyncTask's serial executor: a task queued after them ends after them.
        boolean[] ended = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                return null;
            }

            @Override
            protected void onPostExecute(Void nothing) {
                ended[0] = true;
            }
        }.execute();
        // idleMainLooperUntil returns false if the 40 s pass first, and the assertion then fails.
        assertTrue(TrackerTestSupport.idleMainLooperUntil(() -> ended[0], 40000)); // the checks' time-out is 30 s
        Dialog last = ShadowDialog.getLatestDialog();
        // If either check had shown a prompt, it would be the latest dialog. Instead the latest is
        // the hidden progress dialog.
        assertTrue(last instanceof ProgressDialog && !last.isShowing()); // the sign-in's
    }
}
