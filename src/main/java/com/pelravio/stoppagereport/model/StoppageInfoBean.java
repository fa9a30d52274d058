/*
 * Describes a single stoppage of a vehicle: when it started and ended, how long it lasted, where
 * it happened and which vehicle it was. Every value is a String with plain accessors.
 */
package com.pelravio.stoppagereport.model;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object serializes without any custom handling.
 */
public class StoppageInfoBean implements Serializable{
    /**
     * Start, end and duration are stored exactly as given. Nothing here checks that the end
     * follows the start or that the duration matches them.
     */
    private String stopage_start_time;
    private String stopage_end_time;
    private String stoppage_time;
    /**
     * Latitude and longitude stay as strings, so any code that needs numeric coordinates must
     * parse them itself.
     */
    private String stopage_latitude;
    private String stopage_longitude;
    private String vehicle_no;
    private String vehicle_image;

    public String getStopage_start_time() {
        return stopage_start_time;
    }

    public void setStopage_start_time(String stopage_start_time) {
        this.stopage_start_time = stopage_start_time;
    }

    public String getStopage_end_time() {
        return stopage_end_time;
    }

    public void setStopage_end_time(String stopage_end_time) {
        this.stopage_end_time = stopage_end_time;
    }

    public String getStoppage_time() {
        return stoppage_time;
    }

    public void setStoppage_time(String stoppage_time) {
        this.stoppage_time = stoppage_time;
    }

    public String getStopage_latitude() {
        return stopage_latitude;
    }

    public void setStopage_latitude(String stopage_latitude) {
        this.stopage_latitude = stopage_latitude;
    }

    public String getStopage_longitude() {
        return stopage_longitude;
    }

    public void setStopage_longitude(String stopage_longitude) {
        this.stopage_longitude = stopage_longitude;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }
}
