/*
 * Forgot-password screen that checks an email address and sends it to the server through
 * APIRequest. onCreate binds the layout, keeps the activity reference used for dialogs, and sets
 * up a toolbar whose back icon behaves like the back key. The send handler validates the email and
 * then calls callForgotPasswordRequest. That request shows a progress dialog and passes the shared
 * callBack to APIRequest. The callback hides the dialog and picks which alert to show based on
 * whether the response carries data.
 */
package com.pelravio.login.activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.ForgotPasswordRequest;
import com.pelravio.api.Response.ForgotPasswordResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseActivity;
import com.pelravio.common.Utils;
import com.pelravio.databinding.ActivityForgotPasswordBinding;
import com.pelravio.utils.Logger;

public class ForgotPasswordActivity extends BaseActivity {
    ActivityForgotPasswordBinding mBinding;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        mActivity = ForgotPasswordActivity.this;
        setupToolbar();
    }

    /**
     * Public with a View parameter so it can be bound as the send button's click handler in the
     * layout.
     */
    public void onSendClick(View view) {
        String email = mBinding.edtEmail.getText().toString().trim();  //mailid
        // The empty check runs before Utils.isValidEmail, so blank input gets its own alert
        // instead of the invalid-format one.
        if (email.isEmpty()) {
            Utils.showAlert(mActivity, getString(R.string.app_name), getString(R.string.alert_email));
        } else if (!Utils.isValidEmail(email)) {
            Utils.showAlert(mActivity, getString(R.string.app_name), getString(R.string.alert_email_invalid));
        } else if (Utils.isNetworkAvailable(mActivity, true, false)) {
            //Cal to Forgot Password API
            callForgotPasswordRequest();
        }
    }

    public void callForgotPasswordRequest() {
        ShowProgressDialog(mActivity, getString(R.string.please_wait));
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        // The field is read again and trimmed the same way, so the value sent is the one just
        // validated.
        forgotPasswordRequest.setEmail(mBinding.edtEmail.getText().toString().trim());
        APIRequest mApiRequestLogin = new APIRequest();
        mApiRequestLogin.getForgotPassword(forgotPasswordRequest, callBack);
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object resultObject) {
            hideProgressDialog();
            if (resultObject instanceof ForgotPasswordResponse) {
                try {
                    ForgotPasswordResponse response = (ForgotPasswordResponse) resultObject;
                    // A response with data goes through showAlertWithFinish; one without data only
                    // shows its message and leaves the screen open for another try.
                    if (response.getData() != null) {
                        Utils.showAlertWithFinish(mActivity, getString(R.string.app_name), response.getMessage(), true);
                    } else {
                        Utils.showAlert(mActivity, getString(R.string.app_name), "" + response.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions while handling the response are only logged, with no alert to the
                    // user.
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object resultObject) {
            hideProgressDialog();
            // Results of any other type close the progress dialog without a message.
            if (resultObject instanceof ForgotPasswordResponse) {
                ForgotPasswordResponse data = (ForgotPasswordResponse) resultObject;
                Utils.showAlert(mActivity, getString(R.string.app_name), "" + data.getMessage());
            }
        }

    };

    public void setupToolbar() {
        setSupportActionBar(mBinding.rlMain.toolbar);
        // The built-in title is hidden because the title is shown in the layout's own text view,
        // set on the next line.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.rlMain.tvTitle.setText(getString(R.string.title_forgot_password));
        mBinding.rlMain.toolbar.setNavigationIcon(R.drawable.ic_back);
        // The navigation icon routes to onBackPressed, so the toolbar back arrow and the hardware
        // back key behave the same.
        mBinding.rlMain.toolbar.setNavigationOnClickListener(v -> {
            ForgotPasswordActivity.this.onBackPressed();
        });
    }
}
