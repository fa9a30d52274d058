/*
 * Holds a per-date stoppage summary for a vehicle: track date, vehicle number, max, min and
 * average stoppage, stop period and unique code. Each value is a String with a getter and setter.
 */
package com.pelravio.stoppagereport.model;

public class data {
    /**
     * The fields have package access, so classes in this package can read and write them without
     * the accessors. The accessors do no checks either way.
     */
    String track_date;
    String vehicleno;
    String max_stoppage;
    String min_stoppage;
    String average_stoppage;
    String stop_period;
    String uniquecode;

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

    public String getStop_period() {
        return stop_period;
    }

    public void setStop_period(String stop_period) {
        this.stop_period = stop_period;
    }


    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }
}
