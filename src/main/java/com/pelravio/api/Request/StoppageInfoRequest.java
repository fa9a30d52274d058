/*
 * Five text fields that a caller sets one by one; the class stores them and does nothing else.
 * None has an initializer, so any field left unset is null.
 */
package com.pelravio.api.Request;

/**
 * Form fields posted to stoppage_information. APIRequest copies the getters into the field map,
 * where a null value fails the call.
 */
public class StoppageInfoRequest {

    private String user_id;
    /**
     * Held as text, not a number; the setter stores whatever string it is given without parsing or
     * range-checking it.
     */
    private String idle_time;
    private String vehicle_id;
    private String tracking_date;
    private String uniquecode;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIdle_time() {
        return idle_time;
    }

    public void setIdle_time(String idle_time) {
        this.idle_time = idle_time;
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

    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
    }
}
