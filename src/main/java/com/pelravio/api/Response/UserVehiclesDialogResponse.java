/*
 * Holds a list of VehicleInfo records alongside whatever BaseDataResponse carries; getData returns
 * the stored list itself, so edits through it change this response.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

public class UserVehiclesDialogResponse extends BaseDataResponse {

    ArrayList<VehicleDetailsResponse.VehicleInfo> data;

    public ArrayList<VehicleDetailsResponse.VehicleInfo> getData() {
        return data;
    }

    public void setData(ArrayList<VehicleDetailsResponse.VehicleInfo> data) {
        this.data = data;
    }

}
