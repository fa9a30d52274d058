package com.pelravio.api.Request;

/**
 * Form fields posted to trackinglogs. APIRequest copies the getters into the field map, where a
 * null value fails the call. offset and limit stay "0" unless set: the first row and no limit.
 */
public class TrackingLogsRequest {

    private String user_id;
    private String vehicle_id;
    private String tracking_date;
    // A limit of 0 asks for every row, as callers that do not page leave it.
    private String offset = "0";
    private String limit = "0";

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

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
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
