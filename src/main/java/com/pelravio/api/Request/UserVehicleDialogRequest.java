package com.pelravio.api.Request;

/**
 * Form fields posted to get_user_vehicle. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class UserVehicleDialogRequest {

    private String user_id;
    private String company_id;
    private String group_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
