/*
 * Wraps a list of TravelHistoryResponse.DataBean points under data, reusing the nested class
 * instead of declaring its own row type.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

public class TravelHistoryDataResponse extends BaseDataResponse {

    private ArrayList<TravelHistoryResponse.DataBean> data;

    public ArrayList<TravelHistoryResponse.DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<TravelHistoryResponse.DataBean> data) {
        this.data = data;
    }

}
