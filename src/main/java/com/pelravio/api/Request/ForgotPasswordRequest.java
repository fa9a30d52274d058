package com.pelravio.api.Request;

/**
 * Form fields posted to forgot_password. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class ForgotPasswordRequest {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
