/*
 * Holds one vehicle's stoppage data for a date: strings that identify the vehicle, the date and a
 * unique code, plus a list of StoppageInfoResponse entries. Each field is reached through plain
 * getters and setters with no checks or conversion.
 */
package com.pelravio.stoppagereport.model;

import com.pelravio.api.Response.StoppageInfoResponse;

import java.util.ArrayList;

public class StoppageData {

        private String uniquecode;
        private String track_date;
        private String vehicleid;
        private String vehicle_image;
        /**
         * The getter returns the stored list itself, and the setter keeps the caller's list. A
         * change made through either side therefore shows up in this object. The list is null
         * until it is set.
         */
        private ArrayList<StoppageInfoResponse> stoppage_details;
        private String vehicleno;

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }


        public ArrayList<StoppageInfoResponse> getStoppage_details() {
        return stoppage_details;
    }

    public void setStoppage_details(ArrayList<StoppageInfoResponse> stoppage_details) {
        this.stoppage_details = stoppage_details;
    }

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

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }
}
