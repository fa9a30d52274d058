package com.pelravio.trackinglogs.model;

import java.io.Serializable;

/**
 * One tracking-log row as the screens build it from a data element. Serializable because it is
 * passed to LivetrackingActivity as an Intent extra. The fragments never set vehicle_image or
 * vehicle_no, so those read as null.
 */
@SuppressWarnings("serial")
public class TrackingLogsBean implements Serializable {

    private String track_date_time;
    private String latitude;
    private String longitude;
    private String locationname;
    private String vehicle_image;
    private String vehicle_no;

    public String getTrack_date_time() {
        return track_date_time;
    }

    public void setTrack_date_time(String track_date_time) {
        this.track_date_time = track_date_time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }
}
