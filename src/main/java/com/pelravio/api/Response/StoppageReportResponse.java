/*
 * Holds one row of a stoppage report, per vehicle and track date, with max, min and average
 * stoppage, a stop period and identifiers, all as strings.
 */
package com.pelravio.api.Response;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StoppageReportResponse implements Serializable {

    /**
     * vehicleno and uniquecode use no underscore while the other keys do; Gson maps each by its
     * exact field name, so the mix must mirror the server's JSON.
     */
    private String vehicleno;
    private String track_date;
    /**
     * Stoppage figures are text; comparing or summing them requires parsing, and any unit or
     * format is whatever the server sends.
     */
    private String max_stoppage;
    private String min_stoppage;
    private String average_stoppage;
    private String vehicle_id;
    private String vehicle_image;
    private String stop_period;
    private String uniquecode;

    /**
     * Accessors only pass values through; none trims, parses or defaults, so a missing key yields
     * null.
     */
    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
    }

    public String getTrack_date() {
        return track_date;
    }

    public void setTrack_date(String track_date) {
        this.track_date = track_date;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getMax_stoppage() {
        return max_stoppage;
    }

    public void setMax_stoppage(String max_stoppage) {
        this.max_stoppage = max_stoppage;
    }

    public String getMin_stoppage() {
        return min_stoppage;
    }

    public void setMin_stoppage(String min_stoppage) {
        this.min_stoppage = min_stoppage;
    }

    public String getAverage_stoppage() {
        return average_stoppage;
    }

    public void setAverage_stoppage(String average_stoppage) {
        this.average_stoppage = average_stoppage;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }

    public String getStop_period() {
        return stop_period;
    }

    public void setStop_period(String stop_period) {
        this.stop_period = stop_period;
    }

}
