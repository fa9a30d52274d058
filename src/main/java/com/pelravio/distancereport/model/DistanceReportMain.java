/*
 * Wraps a list of distance report rows in a response, alongside whatever fields BaseDataResponse
 * contributes.
 */
package com.pelravio.distancereport.model;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

public class DistanceReportMain extends BaseDataResponse {

    ArrayList<DistanceReportsData> data;

    public ArrayList<DistanceReportsData> getData() {
        return data;
    }

    public void setData(ArrayList<DistanceReportsData> data) {
        this.data = data;
    }
}
