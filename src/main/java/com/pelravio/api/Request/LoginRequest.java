package com.pelravio.api.Request;

/**
 * Form fields posted to user_login. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class LoginRequest {

    private String user_name;
    private String password;
    private String os_flag;
    private String ipaddress;
    private String device;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOs_flag() {
        return os_flag;
    }

    public void setOs_flag(String os_flag) {
        this.os_flag = os_flag;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
