package com.pelravio.travelhistory.model;

import com.pelravio.api.Response.TravelHistoryDataResponse;

/**
 * The travel_history reply. It has the shape of TravelHistoryDataResponse, whose fields it
 * inherits; the class exists under this name because APIInterface and APIRequest import it.
 */
public class TravelHistroryMain extends TravelHistoryDataResponse {
}
