package com.pelravio.api.Request;

/**
 * Form fields posted to speedmonitor_report. APIRequest copies the getters into the field map,
 * where a null value fails the call.
 */
public class SpeedReportRequest {

    private String user_id;
    private String vehicle_id;
    private String start_date;
    private String end_date;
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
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
