/*
 * Holds a tracking-log reply: the fields inherited from BaseDataResponse plus data, a list of type
 * data.
 */
package com.pelravio.trackinglogs.model;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

public class TrackingMain extends BaseDataResponse {

    ArrayList<data> data;

    public ArrayList<data> getData() {
        return data;
    }

    public void setData(ArrayList<data> data) {
        this.data = data;
    }
}
