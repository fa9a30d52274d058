/*
 * Follows the forgot-password link from the sign-in screen to the reset screen and through its
 * address checks. The click only starts an intent, so the test builds ForgotPasswordActivity from
 * that same intent. The send button is then pressed with an empty, a malformed, an unknown and a
 * registered address. Only the success alert's OK closes the screen.
 */
package com.pelravio.login;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.tapAlertButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.login.activities.ForgotPasswordActivity;
import com.pelravio.login.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void theLinkOpensTheResetScreenWhichChecksTheAddressAndClosesOnceSent() {
        TrackerTestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView link = login.findViewById(R.id.tvForgotPassword);
        // The link text carries exactly one underline span.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), UnderlineSpan.class).length);
        link.performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), started.getComponent().getClassName());

        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, started).setup().get();
        EditText email = reset.findViewById(R.id.edtEmail);
        Runnable send = reset.findViewById(R.id.btnSend)::performClick;
        // The empty field is rejected locally, before any request is sent.
        assertEquals(reset.getString(R.string.alert_email), alertAfter(send));
        email.setText("plant@");
        assertEquals(reset.getString(R.string.alert_email_invalid), alertAfter(send));
        email.setText("nobody@pelravio.example");
        assertEquals("No user is registered with this e-mail address", alertAfter(send));
        // Confirming the "no user" alert keeps the screen open so the address can be corrected,
        // unlike the success alert below.
        tapAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(reset.isFinishing());

        email.setText("plant@pelravio.example");
        assertEquals("Password reset instructions have been sent to plant@pelravio.example", alertAfter(send));
        tapAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(reset.isFinishing());
    }
}
