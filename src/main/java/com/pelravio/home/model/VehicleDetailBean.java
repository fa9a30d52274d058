/*
 * Plain mutable holder for one vehicle row: every field is a String set through setters and read
 * back through getters, with no checks or conversion. Speed has only a setter, so nothing can read
 * it back from this class.
 */
package com.pelravio.home.model;

/**
 * One row of the vehicle lists on the home tabs, copied from VehicleDetailsResponse.VehicleInfo.
 * vehicleStatus holds the state code "1" to "5" (see Constants.*_STATE).
 */
public class VehicleDetailBean {

    private String vehicle_no;
    private String speed;
    private String updated_date;
    private String imgUrl;
    private String vehicle_id;
    private String location;
    /**
     * Kept as text, so a comparison must use the string "1", not the number 1.
     */
    private String vehicleStatus;

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    /**
     * imgUrl and location are stored exactly as given, and null is accepted.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
