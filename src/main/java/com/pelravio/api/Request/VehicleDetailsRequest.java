package com.pelravio.api.Request;

/**
 * Form fields posted to the vehicle-list paths. APIRequest copies the getters into the field
 * map, where a null value fails the call.
 */
public class VehicleDetailsRequest {

    private String user_id;
    private String offset;
    private String limit;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
