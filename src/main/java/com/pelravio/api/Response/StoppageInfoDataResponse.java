/*
 * Wraps a list under data whose elements are StoppageData from the stoppagereport model package,
 * so Gson fills that class directly.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;
import com.pelravio.stoppagereport.model.StoppageData;

import java.util.ArrayList;

public class StoppageInfoDataResponse extends BaseDataResponse {
    private ArrayList<StoppageData> data;

    public ArrayList<StoppageData> getData() {
        return data;
    }

    public void setData(ArrayList<StoppageData> data) {
        this.data = data;
    }
}
