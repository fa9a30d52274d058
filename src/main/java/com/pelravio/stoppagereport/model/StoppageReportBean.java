/*
 * Summarises a vehicle's stoppages for one tracking date: minimum, maximum and average stoppage
 * time and a stop period. It also carries the vehicle's id, number and image and a unique code.
 * All values are Strings with plain accessors.
 */
package com.pelravio.stoppagereport.model;

import java.io.Serializable;

/**
 * Since every field is a String, an instance can be passed whole in an Intent or Bundle.
 */
public class StoppageReportBean implements Serializable{
       private String uniquecode;
       private String tracking_date;
       private String average_stoppage_time;
       private String stop_period;
       private String vehicle_image;
       /**
        * Min, max and average are separate strings. Nothing here derives any of them or keeps the
        * average between the other two.
        */
       private String min_stoppage_time;
    private String max_stoppage_time;
    /**
     * vehicle_id and vehicle_no are two separate values, and setting one never fills in the other.
     */
    private String vehicle_id;
    private String vehicle_no;

    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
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

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
    }

    public String getMax_stoppage_time() {
        return max_stoppage_time;
    }

    public void setMax_stoppage_time(String max_stoppage_time) {
        this.max_stoppage_time = max_stoppage_time;
    }

    public String getMin_stoppage_time() {
        return min_stoppage_time;
    }

    public void setMin_stoppage_time(String min_stoppage_time) {
        this.min_stoppage_time = min_stoppage_time;
    }

    public String getAverage_stoppage_time() {
        return average_stoppage_time;
    }

    public void setAverage_stoppage_time(String average_stoppage_time) {
        this.average_stoppage_time = average_stoppage_time;
    }

    public String getStop_period() {
        return stop_period;
    }

    public void setStop_period(String stop_period) {
        this.stop_period = stop_period;
    }
}
