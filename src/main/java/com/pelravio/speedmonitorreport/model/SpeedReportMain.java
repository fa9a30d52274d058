/*
 * Holds a speed-report reply: the fields inherited from BaseDataResponse plus data, the list of
 * SpeedReportData rows.
 */
package com.pelravio.speedmonitorreport.model;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

public class SpeedReportMain extends BaseDataResponse {

    ArrayList<SpeedReportData> data;

    public ArrayList<SpeedReportData> getData() {
        return data;
    }

    public void setData(ArrayList<SpeedReportData> data) {
        this.data = data;
    }
}
