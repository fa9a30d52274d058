package com.pelravio.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Common parent of the app's activities: a blocking progress dialog for API calls and a loader
 * view that can be shown or hidden.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * A dialog still open from an earlier call is closed first, so only one is ever shown.
     */
    public void ShowProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was shown.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showLoader(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideLoader(View view) {
        view.setVisibility(View.GONE);
    }
}
