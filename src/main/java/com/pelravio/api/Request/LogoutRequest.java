package com.pelravio.api.Request;

/**
 * Form fields posted to log_out. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class LogoutRequest {

    private String user_id;
    private String ipaddress;
    private String userloginlogid;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getUserloginlogid() {
        return userloginlogid;
    }

    public void setUserloginlogid(String userloginlogid) {
        this.userloginlogid = userloginlogid;
    }
}
