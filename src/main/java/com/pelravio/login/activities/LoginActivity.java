/*
 * Login screen that sends stored users straight to HomeActivity and otherwise collects credentials
 * and posts them through APIRequest. On a first visit it registers itself with FCMManager so a
 * device token can be saved, and it unregisters in onDestroy. It also starts GetVersionCode, which
 * fetches the store page off the main thread and offers an update dialog when the online version
 * is newer. A successful login stores the returned profile, ids and user type in Preferences
 * before opening HomeActivity. Login requests send the stored device token, so the token that
 * onDeviceRegistered saves feeds the next login call.
 */
package com.pelravio.login.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.LoginRequest;
import com.pelravio.api.Response.LoginDataResponse;
import com.pelravio.api.Response.LoginResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseActivity;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.ActivityLoginBinding;
import com.pelravio.fcm.FCMListener;
import com.pelravio.fcm.FCMManager;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.utils.Logger;

import org.jsoup.Jsoup;

public class LoginActivity extends BaseActivity implements FCMListener {
    ActivityLoginBinding mBinding;
    private Activity mActivity;
    String currentVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mActivity = this;
        // The early return keeps a logged-in user from registering for FCM or starting the version
        // check; finish removes this screen from the back stack.
        if (Preferences.getUserId() != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        Utils.getStringwithUnderline(mBinding.tvForgotPassword, getString(R.string.forgot_password));
        FCMManager.getInstance(this).registerListener(this);

        {
            // On NameNotFoundException currentVersion stays null and no version check is started.
            try {
                // versionName is later compared part by part with the store's version.
                currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                new GetVersionCode().execute();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FCMManager.getInstance(this).unRegisterListener();
    }


    /*Event for onclick of login button*/
    public void onLoginClick(View view) {

        // Fields are checked in order, user name then password, and the first failure shows its
        // alert and stops the login.
        if (Utils.isEmpty(mBinding.edtUserName.getText().toString().trim()) || !(mBinding.edtUserName.length() > 0)) {
            Utils.showAlert(mActivity, getString(R.string.app_name), getString(R.string.alert_unm));
        } else if (Utils.isEmpty(mBinding.edtPassword.getText().toString().trim()) || !(mBinding.edtPassword.length() > 0)) {
            Utils.showAlert(mActivity, getString(R.string.app_name), getString(R.string.alert_pass));
        } else if (Utils.isNetworkAvailable(mActivity, true, false)) {
            callLoginRequest();
        }
    }

    //Event for onclick of Forgot Password
    public void onForgotPasswordClick(View view) {
        Intent intent = new Intent(mActivity, ForgotPasswordActivity.class);
        // If a ForgotPasswordActivity is already in this task, the activities above it are cleared
        // instead of stacking another instance on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    public void callLoginRequest() {
        ShowProgressDialog(mActivity, getString(R.string.please_wait));
        LoginRequest mLoginRequest = new LoginRequest();
        // Both user name and password are sent trimmed, matching the emptiness checks.
        mLoginRequest.setUser_name(mBinding.edtUserName.getText().toString().trim());
        mLoginRequest.setPassword(mBinding.edtPassword.getText().toString().trim());
        mLoginRequest.setOs_flag("2");
        // Preferences.getDeviceToken() holds whatever onDeviceRegistered last stored; if no token
        // has arrived yet, the login is sent with whatever Preferences returns.
        mLoginRequest.setIpaddress(Preferences.getDeviceToken());
        mLoginRequest.setDevice("mobile");

        //Cal to Login API
        APIRequest mApiRequestLogin = new APIRequest();
        mApiRequestLogin.getLogin(mLoginRequest, callBack);
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object resultObject) {
            hideProgressDialog();
            if (resultObject instanceof LoginDataResponse) {
                try {
                    LoginDataResponse response = (LoginDataResponse) resultObject;
                    // A response without data keeps the user on this screen and shows the server
                    // message.
                    if (response.getData() != null) {
                        LoginResponse mLoginResponse = response.getData();
                        Preferences.setUserProfile(mLoginResponse);
                        Preferences.setUserId(mLoginResponse.getUserid());
                        Preferences.setDialogGroupId(mLoginResponse.getGroupid());
                        Preferences.setUserLogid(mLoginResponse.getUserlogid());
                        // When the server gives no user type, field_officer is written both onto
                        // the response object and into Preferences.
                        if (mLoginResponse.getUsertype() == null) {
                            mLoginResponse.setUsertype("field_officer");
                            Preferences.setUserType("field_officer");
                            Log.e("iff", "if");
                        } else {
                            Preferences.setUserType(mLoginResponse.getUsertype());
                            Log.e("elsee", "else");
                        }
                        Preferences.setUserId(mLoginResponse.getUserid());
                        // finish after startActivity keeps the back key in HomeActivity from
                        // returning to this login screen.
                        Intent mIntent = new Intent(mActivity, HomeActivity.class);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Utils.showAlert(mActivity, getString(R.string.app_name), "" + response.getMessage());
                    }
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object resultObject) {

            hideProgressDialog();
            if (resultObject instanceof LoginDataResponse) {
                LoginDataResponse data = (LoginDataResponse) resultObject;
                Utils.showAlert(mActivity, getString(R.string.app_name), "" + data.getMessage());
            }
        }

    };

    @Override
    public void onDeviceRegistered(String token) {
        // Blank tokens are not saved, so an earlier stored token stays in use for later logins.
        if (!Utils.getTrimmedString(token).equals("")) {
            Preferences.setDeviceToken(token);
        }
        Log.e("Token", "" + token);
    }

    @Override
    public void onPlayServiceError() {

    }

    @Override
    public void onMessage(RemoteMessage remoteMessage) {

    }

    /**
     * Reads the version text from the public store page on a background thread and compares it on
     * the main thread.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {

            // The own text of the element at index 7 among the CSS matches is returned; a network
            // error, a timeout after 30 seconds or fewer than eight matches all return null.
            try {
                return Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .ownText();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String onlineversion) {
            super.onPostExecute(onlineversion);
            Log.e("update", "Current version " + currentVersion + "playstore version " + onlineversion);
            // Both strings are compared part by part, for example "1.9" < "1.10" shows the prompt
            // and equal values do not.
            if (onlineversion != null && !onlineversion.isEmpty())
                if (Utils.isNewerVersion(currentVersion, onlineversion)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setTitle("New version available ! ");
                    builder.setIcon(R.drawable.alert);
                    // Back presses and outside taps cannot dismiss the dialog, so only the Update
                    // button closes it, after opening the store listing with ACTION_VIEW.
                    builder.setCancelable(false);
                    builder.setMessage("Please update application to new version .");
                    builder.setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                    startActivity(intent);
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    // The animation style goes on the dialog's window after create() and before
                    // show(), when the window exists but is not yet displayed.
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    alertDialog.show();
                }
        }
    }
}
