package com.pelravio.api.Response;

import java.io.Serializable;

/**
 * Declares its own status and message instead of extending BaseDataResponse, because HomeActivity
 * compares the status as the String "1". Gson reads a JSON number 1 into it as "1" as well.
 */
@SuppressWarnings("serial")
public class VehicleDataResponse implements Serializable {

    private String status;
    private String message;
    /**
     * The vehicle list of the requested tab together with the counts of all six tabs.
     */
    private VehicleDetailsResponse data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VehicleDetailsResponse getData() {
        return data;
    }

    public void setData(VehicleDetailsResponse data) {
        this.data = data;
    }
}
