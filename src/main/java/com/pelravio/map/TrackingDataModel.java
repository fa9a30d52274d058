package com.pelravio.map;

/**
 * Reply type TrackMeActivity checks for after posting a position. No member of it is read; the
 * tracking call currently delivers the raw response body instead.
 */
public class TrackingDataModel {
}
