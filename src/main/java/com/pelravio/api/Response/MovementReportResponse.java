package com.pelravio.api.Response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One vehicle's movement on one day, an element of MovementDataResponse. Field names are the JSON
 * keys; every value is kept as the text the server sends.
 */
@SuppressWarnings("serial")
public class MovementReportResponse implements Serializable {

    private String vehicle_no;
    private String vehicle_image;
    private String tracking_date;
    private String max_speed;
    private String average;
    private String travel_time;
    private String distance;
    private String stop_time;
    /**
     * Time spent per place that day; an ArrayList because it is handed on to
     * onsummaryclicklistener as one.
     */
    private ArrayList<SummaryData> travel_city_time_summary;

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

    public String getMax_speed() {
        return max_speed;
    }

    public void setMax_speed(String max_speed) {
        this.max_speed = max_speed;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTravel_time() {
        return travel_time;
    }

    public void setTravel_time(String travel_time) {
        this.travel_time = travel_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public ArrayList<SummaryData> getTravel_city_time_summary() {
        return travel_city_time_summary;
    }

    public void setTravel_city_time_summary(ArrayList<SummaryData> travel_city_time_summary) {
        this.travel_city_time_summary = travel_city_time_summary;
    }

    /**
     * Static so that Gson can create it without an outer instance.
     */
    public static class SummaryData implements Serializable {

        private String city;
        private String time;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
