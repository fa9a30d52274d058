package com.pelravio.api.Request;

/**
 * Form fields posted to change_password. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class ChangePasswordRequest {

    private String user_id;
    private String old_password;
    private String new_password;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
