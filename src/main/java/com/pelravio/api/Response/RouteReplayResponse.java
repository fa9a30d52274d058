/*
 * Carries a single VehicleDetailsResponse under data, not a list, alongside the fields of
 * BaseDataResponse.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

public class RouteReplayResponse extends BaseDataResponse {

    private VehicleDetailsResponse data;

    public VehicleDetailsResponse getData() {
        return data;
    }

    public void setData(VehicleDetailsResponse data) {
        this.data = data;
    }

}
