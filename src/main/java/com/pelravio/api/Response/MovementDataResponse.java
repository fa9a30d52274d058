/*
 * Wraps a list of MovementReportResponse rows under the key data; the list is null, not empty,
 * when the key is absent.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class MovementDataResponse extends BaseDataResponse {

    private ArrayList<MovementReportResponse> data;

    public ArrayList<MovementReportResponse> getData() {
        return data;
    }

    public void setData(ArrayList<MovementReportResponse> data) {
        this.data = data;
    }

}
