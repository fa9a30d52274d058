/*
 * Wraps one LiveTrackResponse under the JSON key data, on top of whatever BaseDataResponse holds.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

public class LiveTrackDataResponse extends BaseDataResponse {

    private LiveTrackResponse data;

    public LiveTrackResponse getData() {
        return data;
    }

    public void setData(LiveTrackResponse data) {
        this.data = data;
    }
}
