package com.pelravio.home.model;

/**
 * A position message from the websocket, parsed by Gson with field names as JSON keys:
 * {"lt": latitude, "lg": longitude, "speed": ..., "dateTime": ...}. Coordinates are text.
 */
public class Data {

    private String lt;
    private String lg;
    private String speed;
    private String dateTime;

    public String getLt() {
        return lt;
    }

    public String getLg() {
        return lg;
    }

    public String getSpeed() {
        return speed;
    }

    public String getDateTime() {
        return dateTime;
    }
}
