/*
 * Holds the summary figures for a vehicle's stoppages as text, with getters and setters and no
 * computation of its own.
 */
package com.pelravio.api.Response;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StoppageAvgDetailsResponse implements Serializable {
    /**
     * Underscored names must match the JSON keys exactly for Gson, including
     * total_avarege_stoppage_time as spelled; renaming any field leaves it null after parsing.
     */
    private String vehicle_no;
    private String vehicle_image;
    /**
     * Maximum, minimum, total and average arrive as strings, so any arithmetic or sorting on them
     * needs parsing first; compared as text, "9" sorts after "10".
     */
    private String total_max_stoppage;
    private String total_min_stoppage;
    private String total_stop_time;
    private String total_avarege_stoppage_time;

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

    public String getTotal_max_stoppage() {
        return total_max_stoppage;
    }

    public void setTotal_max_stoppage(String total_max_stoppage) {
        this.total_max_stoppage = total_max_stoppage;
    }

    public String getTotal_min_stoppage() {
        return total_min_stoppage;
    }

    public void setTotal_min_stoppage(String total_min_stoppage) {
        this.total_min_stoppage = total_min_stoppage;
    }

    public String getTotal_stop_time() {
        return total_stop_time;
    }

    public void setTotal_stop_time(String total_stop_time) {
        this.total_stop_time = total_stop_time;
    }

    public String getTotal_avarege_stoppage_time() {
        return total_avarege_stoppage_time;
    }

    public void setTotal_avarege_stoppage_time(String total_avarege_stoppage_time) {
        this.total_avarege_stoppage_time = total_avarege_stoppage_time;
    }

}
