/*
 * Five text fields set by the caller and returned unchanged by the getters, with no checking or
 * conversion in between. Every field starts null because none has an initializer.
 */
package com.pelravio.api.Request;

/**
 * Form fields posted to travel_history. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class TravelHistoryRequest {

    private String user_id;
    private String vehicle_id;
    /**
     * The start and end dates are independent strings; nothing here checks that the start comes
     * before the end.
     */
    private String start_date;
    private String end_date;
    /**
     * Text as well; whatever string is set is what the getter returns, and the class never parses
     * it into a number or duration.
     */
    private String track_interval;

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

    public String getTrack_interval() {
        return track_interval;
    }

    public void setTrack_interval(String track_interval) {
        this.track_interval = track_interval;
    }
}
