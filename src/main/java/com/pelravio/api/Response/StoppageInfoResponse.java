/*
 * Describes one stop of a vehicle as text fields for vehicle, start and end time, duration and
 * position, with plain accessors.
 */
package com.pelravio.api.Response;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StoppageInfoResponse implements Serializable {

    private String vehicle_id;
    /**
     * Several names spell stopage with one p while stoppage_time uses two; each must match the
     * server's JSON key letter for letter, so neither spelling can be changed alone.
     */
    private String stopage_start_time;
    private String stopage_end_time;
    private String stoppage_time;
    /**
     * Coordinates are strings; a map marker needs both parsed to numbers, and either may be null
     * if missing.
     */
    private String stopage_latitude;
    private String stopage_longitude;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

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
}
