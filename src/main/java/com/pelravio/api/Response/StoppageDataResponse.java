/*
 * Pairs per-row StoppageReportResponse entries under data with one StoppageAvgDetailsResponse
 * summary under average_stop_details in a single reply.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class StoppageDataResponse extends BaseDataResponse {

    private ArrayList<StoppageReportResponse> data;
    /**
     * Named with an underscore to match its JSON key; either field is null when the server omits
     * it.
     */
    private StoppageAvgDetailsResponse average_stop_details;

    public StoppageAvgDetailsResponse getAverage_stop_details() {
        return average_stop_details;
    }

    public void setAverage_stop_details(StoppageAvgDetailsResponse average_stop_details) {
        this.average_stop_details = average_stop_details;
    }

    public ArrayList<StoppageReportResponse> getData() {
        return data;
    }

    public void setData(ArrayList<StoppageReportResponse> data) {
        this.data = data;
    }

}
