package com.pelravio.api.Request;

/**
 * Form fields posted to live_tracking. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class LiveTrackingRequest {

    private String user_id;
    private String vehicle_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
