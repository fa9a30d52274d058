/*
 * Holds one tracked vehicle's latest reported state as plain getters and setters, with no logic or
 * validation. Every field is a String or Object, so numeric values such as latitude, speed or
 * odometer arrive as text and must be parsed by the caller. Implementing Serializable lets the
 * whole object be written with Java serialization, for instance into a Bundle.
 */
package com.pelravio.api.Response;

import java.io.Serializable;

public class LiveTrackResponse implements Serializable {

    private String locationname;
    private String createdby;
    private String createddate;
    /**
     * Typed as Object, so Gson stores whatever arrives: null, a String, a Double for a number, or
     * a map for a JSON object. The same holds for modifieddate, so callers must check the type
     * before casting.
     */
    private Object modifiedby;
    private Object modifieddate;
    /**
     * Flags such as isdeleted, isonac and isonignition are strings rather than booleans, so
     * comparisons must match the exact text the server sends.
     */
    private String isdeleted;
    private String status;
    private String vehicleno;
    private String vehicleimage;
    private String lasttrackinglogid;
    private String uniquecode;
    /**
     * Latitude and longitude stay as strings; a caller plotting them must parse both, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String vehicleid;
    private String tripid;
    private String trackdatetime;
    /**
     * Gson's String handling also accepts a JSON number here, turning 42.5 into the text "42.5".
     */
    private String speed;
    private String locationid;
    private String isonac;
    private String isonignition;
    private String mainpower;
    private String distance;
    private String istemperatingmachine;
    private String statusindicator;
    private String odometer;

    /**
     * Accessors are plain pass-throughs with no null checks, so each returns null for any key
     * missing from the JSON.
     */
    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    /**
     * Returns the raw Object as parsed; no conversion happens in the getter.
     */
    public Object getModifiedby() {
        return modifiedby;
    }

    public void setModifiedby(Object modifiedby) {
        this.modifiedby = modifiedby;
    }

    public Object getModifieddate() {
        return modifieddate;
    }

    public void setModifieddate(Object modifieddate) {
        this.modifieddate = modifieddate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getVehicleimage() {
        return vehicleimage;
    }

    public void setVehicleimage(String vehicleimage) {
        this.vehicleimage = vehicleimage;
    }

    public String getLasttrackinglogid() {
        return lasttrackinglogid;
    }

    public void setLasttrackinglogid(String lasttrackinglogid) {
        this.lasttrackinglogid = lasttrackinglogid;
    }

    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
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

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getTripid() {
        return tripid;
    }

    public void setTripid(String tripid) {
        this.tripid = tripid;
    }

    public String getTrackdatetime() {
        return trackdatetime;
    }

    public void setTrackdatetime(String trackdatetime) {
        this.trackdatetime = trackdatetime;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLocationid() {
        return locationid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public String getIsonac() {
        return isonac;
    }

    public void setIsonac(String isonac) {
        this.isonac = isonac;
    }

    public String getIsonignition() {
        return isonignition;
    }

    public void setIsonignition(String isonignition) {
        this.isonignition = isonignition;
    }

    public String getMainpower() {
        return mainpower;
    }

    public void setMainpower(String mainpower) {
        this.mainpower = mainpower;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIstemperatingmachine() {
        return istemperatingmachine;
    }

    public void setIstemperatingmachine(String istemperatingmachine) {
        this.istemperatingmachine = istemperatingmachine;
    }

    public String getStatusindicator() {
        return statusindicator;
    }

    public void setStatusindicator(String statusindicator) {
        this.statusindicator = statusindicator;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }
}
