package com.pelravio.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Common parent of the app's fragments, with the same blocking progress dialog as BaseActivity.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    /**
     * A dialog still open from an earlier call is closed first, so only one is ever shown.
     */
    public void ShowProgressDialog(Context context, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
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
}
