/*
 * Change-password screen that validates the three password fields and posts them with the stored
 * user id through APIRequest. The click handler runs the checks in a fixed order and shows only
 * the first failing alert. Only when every check passes does it call callChangePasswordRequest,
 * which shows a progress dialog. That request hands the shared callBack object to APIRequest, and
 * the callback hides the dialog and shows the server message in both outcomes. Both the handler
 * and the request read mBinding, so they work only after onCreateView has inflated the layout.
 */
package com.pelravio.login.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.ChangePasswordRequest;
import com.pelravio.api.Response.ChangePasswordResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentChangePasswordBinding;
import com.pelravio.utils.Logger;

public class ChangePasswordFragment extends BaseFragment {
    FragmentChangePasswordBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is created here and held for the fragment's lifetime; the click lambda and
        // the request builder both read fields through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        mBinding.btnChangePassword.setOnClickListener(v -> onChangePasswordClick());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /*Event for onclick of change password button*/
    public void onChangePasswordClick() {
        // Each field is tested on its trimmed text and on its raw length; the branches run old,
        // new, confirm, then match, so an empty old password hides every later problem.
        if (Utils.isEmpty(mBinding.edtOldPassword.getText().toString().trim()) || !(mBinding.edtOldPassword.length() > 0)) {
            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_old_pass));
        } else if (Utils.isEmpty(mBinding.edtNewPassword.getText().toString().trim()) || !(mBinding.edtNewPassword.length() > 0)) {
            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_new_pass));
        } else if (Utils.isEmpty(mBinding.edtConfirmPassword.getText().toString().trim()) || !(mBinding.edtConfirmPassword.length() > 0)) {
            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_confirm_pass));
        } else if (!mBinding.edtNewPassword.getText().toString().equals(mBinding.edtConfirmPassword.getText().toString())) {
            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_password_no_match));
        } else if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            //Cal to change password  API
            callChangePasswordRequest();
        }

    }

    public void callChangePasswordRequest() {
        // When Utils.getTrimmedString yields an empty string for the stored user id, nothing
        // happens: no progress dialog opens and no request is sent.
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            changePasswordRequest.setUser_id(Preferences.getUserId());
            // Both passwords are sent untrimmed, exactly as typed, even though the emptiness
            // checks above used trimmed text.
            changePasswordRequest.setOld_password(mBinding.edtOldPassword.getText().toString());
            changePasswordRequest.setNew_password(mBinding.edtNewPassword.getText().toString());
            APIRequest mApiRequestLogin = new APIRequest();
            mApiRequestLogin.getChangePassword(changePasswordRequest, callBack);
        }
    }

    /**
     * One callback instance is created with the fragment and reused for every request it sends.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object resultObject) {
            // The dialog is hidden before the type check, so a result of any other type still
            // closes it but shows nothing.
            hideProgressDialog();
            if (resultObject instanceof ChangePasswordResponse) {
                try {
                    ChangePasswordResponse response = (ChangePasswordResponse) resultObject;
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // throwing.
                    Utils.showAlertWithFinish(getActivity(), getString(R.string.app_name), "" + response.getMessage(), true);
                } catch (Exception e) {
                    // Any exception raised while showing the alert is only logged, and the user
                    // sees no message.
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object resultObject) {
            hideProgressDialog();
            // Failures of another result type close the dialog silently.
            if (resultObject instanceof ChangePasswordResponse) {
                ChangePasswordResponse data = (ChangePasswordResponse) resultObject;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + data.getMessage());
            }
        }

    };
}
