/*
 * Holds one row of a speed report as plain strings: vehicle number, vehicle id, unique code,
 * tracking date, maximum speed, average speed and total exceed speed, each with a getter and a
 * setter. Because it implements Serializable, an instance can be written whole into a serialized
 * extra or bundle.
 */
package com.pelravio.speedmonitorreport.model;

import java.io.Serializable;

public class SpeedReportData implements Serializable {
    /**
     * Speeds are stored as the strings given, so no parsing, unit conversion or range check
     * happens here.
     */
    String max_speed, average_speed, total_exceed_speed, vehicleno;

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
    }

    /**
     * These fields, like those above, are package-private, so code in the same package can read or
     * set them without the accessors.
     */
    String vehicleid, uniquecode, track_date;

    public String getTrack_date() {
        return track_date;
    }

    public void setTrack_date(String track_date) {
        this.track_date = track_date;
    }

    public String getMax_speed() {
        return max_speed;
    }

    public void setMax_speed(String max_speed) {
        this.max_speed = max_speed;
    }

    public String getAverage_speed() {
        return average_speed;
    }

    public void setAverage_speed(String average_speed) {
        this.average_speed = average_speed;
    }

    public String getTotal_exceed_speed() {
        return total_exceed_speed;
    }

    public void setTotal_exceed_speed(String total_exceed_speed) {
        this.total_exceed_speed = total_exceed_speed;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }
}
