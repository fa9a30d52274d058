package com.pelravio.travelhistory.model;

import com.pelravio.trackinglogs.model.TrackingLogsBean;

/**
 * The travel-history row. It carries the same members as TrackingLogsBean and inherits them,
 * Serializable included, which LivetrackingActivity and ViewOnMapActivity rely on when they read it
 * back from an Intent.
 */
@SuppressWarnings("serial")
public class TravelHistoryBean extends TrackingLogsBean {
}
