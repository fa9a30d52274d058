/*
 * A serializable holder for one tracking point returned by the tracking-logs API, with every value
 * kept as a string. The travel-history screen reads only its time, latitude, longitude and
 * location name, copying them into a TrackingLogsBean for display.
 */
package com.pelravio.trackinglogs.model;

import java.io.Serializable;

public class data implements Serializable {
    /**
     * No field is parsed or checked; each stays null until its setter is called, and setters store
     * exactly what they are given, including blank strings.
     */
    String trackdatetime,latitude,longitude,speed,lowinternalbattery,externalbatteryvoltage,internalbatteryvoltage,locationname;
    public String getTrackdatetime() {
        return trackdatetime;
    }

    public void setTrackdatetime(String trackdatetime) {
        this.trackdatetime = trackdatetime;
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

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLowinternalbattery() {
        return lowinternalbattery;
    }

    public void setLowinternalbattery(String lowinternalbattery) {
        this.lowinternalbattery = lowinternalbattery;
    }

    public String getExternalbatteryvoltage() {
        return externalbatteryvoltage;
    }

    public void setExternalbatteryvoltage(String externalbatteryvoltage) {
        this.externalbatteryvoltage = externalbatteryvoltage;
    }

    public String getInternalbatteryvoltage() {
        return internalbatteryvoltage;
    }

    public void setInternalbatteryvoltage(String internalbatteryvoltage) {
        this.internalbatteryvoltage = internalbatteryvoltage;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }
}
