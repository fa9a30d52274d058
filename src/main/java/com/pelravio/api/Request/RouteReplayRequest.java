/*
 * Seven text fields that a caller sets one by one; the class stores the values and does nothing
 * else with them. None has an initializer, so each field is null until its setter runs, and
 * nothing here defaults to "0" the way the paging requests do.
 */
package com.pelravio.api.Request;

/**
 * Form fields posted to route_replay. APIRequest copies the getters into the field map, where a
 * null value fails the call.
 */
public class RouteReplayRequest {

    private String user_id;
    /**
     * Kept as text like every other field here; no setter parses or checks a value, so a speed,
     * date or time must already be formatted by the caller.
     */
    private String reply_speed;
    private String vehicle_id;
    private String start_date;
    private String end_date;
    private String from_time;
    private String to_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReply_speed() {
        return reply_speed;
    }

    public void setReply_speed(String reply_speed) {
        this.reply_speed = reply_speed;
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

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }
}
