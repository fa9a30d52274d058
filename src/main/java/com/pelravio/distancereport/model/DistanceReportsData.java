/*
 * Holds one row of a vehicle distance report, with plain getters and setters for each value.
 * Serializable lets a row be carried through Java serialization, for example as an Intent or
 * Bundle extra.
 */
package com.pelravio.distancereport.model;

import java.io.Serializable;

public class DistanceReportsData implements Serializable {
    /**
     * The vehicle's id, kept as text like every other field.
     */
    String vehicleid;
    /**
     * Date, distance, travel and stoppage periods, average and top speed, vehicle number and
     * actual distance are all strings. Callers must parse them before any arithmetic, and a value
     * that was never set stays null.
     */
    String track_date, distance, travel_period, stoppage_period, average, max_speed, vehicleno, actual_distance;

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getTrack_date() {
        return track_date;
    }

    public void setTrack_date(String track_date) {
        this.track_date = track_date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTravel_period() {
        return travel_period;
    }

    public void setTravel_period(String travel_period) {
        this.travel_period = travel_period;
    }

    public String getStoppage_period() {
        return stoppage_period;
    }

    public void setStoppage_period(String stoppage_period) {
        this.stoppage_period = stoppage_period;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getMax_speed() {
        return max_speed;
    }

    public void setMax_speed(String max_speed) {
        this.max_speed = max_speed;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getActual_distance() {
        return actual_distance;
    }

    public void setActual_distance(String actual_distance) {
        this.actual_distance = actual_distance;
    }
}
