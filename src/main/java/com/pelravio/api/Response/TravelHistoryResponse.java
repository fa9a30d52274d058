/*
 * Models a travel-history reply: a status and message string plus a list of DataBean entries, each
 * one tracking log record for a vehicle at a point in time. Both the outer class and DataBean are
 * plain Serializable holders with getters and setters and no logic. TravelHistoryDataResponse
 * reuses DataBean as its element type, so a change here affects both response shapes.
 */
package com.pelravio.api.Response;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class TravelHistoryResponse implements Serializable {

    /**
     * Status and message are kept as raw strings; any success check must compare against the exact
     * text the server returns.
     */
    private String status;
    private String message;
    /**
     * Declared as List, so Gson fills it with an ArrayList when parsing; it stays null, not empty,
     * if data is absent.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be instantiated without an enclosing TravelHistoryResponse, which Gson and
     * TravelHistoryDataResponse both rely on. It implements Serializable itself because
     * serializing the outer list would otherwise fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String trackinglogid;
        private String tiripid;
        private String driverid;
        private String trackdatetime;
        /**
         * Latitude, longitude and altitude are strings; plotting needs Double.parseDouble on each,
         * which throws NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String latitude;
        private String longitude;
        private String altitude;
        /**
         * Speed, heading and the sensor readings below arrive as text; a JSON number is also
         * accepted here, since Gson turns 60 into "60" for a String field.
         */
        private String speed;
        private String heading;
        /**
         * overspeed, harshbreak and flags like isonac and isonignition below are strings, not
         * booleans, so conditions must compare the server's exact text.
         */
        private String overspeed;
        private String harshbreak;
        private String harshaccelation;
        /**
         * Object-typed fields take whatever JSON type appears: null stays null, text becomes a
         * String, a number becomes a Double, and an object or array becomes a Gson map or list.
         * Callers must therefore test the type before casting.
         */
        private Object harshmaneuvering;
        private String gsmsignalstregth;
        private String gsmcellid;
        private String externalbatteryvoltage;
        private String internalbatteryvoltage;
        private String temperature;
        private String fueltank;
        private String isonac;
        private String isonignition;
        private String mainpower;
        private String odometer;
        /**
         * Also Object-typed; its runtime class depends on the JSON shape, the same as
         * harshmaneuvering.
         */
        private Object geofencingzoneids;
        private String statusindicator;
        private String locationid;
        private Object zoneid;
        private Object placeid;
        private String waypointid;
        private String istemperatingmachine;
        private String latdirection;
        private String longdirection;
        private Object isinaccidentzone;
        private Object isoutofline;
        private String createdby;
        private String createddate;
        private Object modifiedby;
        private Object modifieddate;
        private String isdeleted;
        private String status;
        /**
         * vehicleno, vehicleimage and vehicleid also appear in LiveTrackResponse with the same
         * names, so both classes read identical JSON keys for a vehicle.
         */
        private String vehicleno;
        private String vehicleimage;
        private String vehicleid;

        /**
         * Every accessor below is a plain pass-through with no parsing or null handling; a key
         * missing from the JSON comes back as null.
         */
        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public String getVehicleimage() {
            return vehicleimage;
        }

        public void setVehicleimage(String vehicleimage) {
            this.vehicleimage = vehicleimage;
        }

        public String getTrackinglogid() {
            return trackinglogid;
        }

        public void setTrackinglogid(String trackinglogid) {
            this.trackinglogid = trackinglogid;
        }

        public String getTiripid() {
            return tiripid;
        }

        public void setTiripid(String tiripid) {
            this.tiripid = tiripid;
        }

        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getTrackdatetime() {
            return trackdatetime;
        }

        public void setTrackdatetime(String trackdatetime) {
            this.trackdatetime = trackdatetime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getIsonac() {
            return isonac;
        }

        public void setIsonac(String isonac) {
            this.isonac = isonac;
        }

        public String getIsonignition() {
            return isonignition;
        }

        public void setIsonignition(String isonignition) {
            this.isonignition = isonignition;
        }

        public String getFueltank() {
            return fueltank;
        }

        public void setFueltank(String fueltank) {
            this.fueltank = fueltank;
        }

        public String getMainpower() {
            return mainpower;
        }

        public void setMainpower(String mainpower) {
            this.mainpower = mainpower;
        }

        public String getWaypointid() {
            return waypointid;
        }

        public void setWaypointid(String waypointid) {
            this.waypointid = waypointid;
        }

        public String getOdometer() {
            return odometer;
        }

        public void setOdometer(String odometer) {
            this.odometer = odometer;
        }

        public String getStatusindicator() {
            return statusindicator;
        }

        public void setStatusindicator(String statusindicator) {
            this.statusindicator = statusindicator;
        }

        public String getLatdirection() {
            return latdirection;
        }

        public void setLatdirection(String latdirection) {
            this.latdirection = latdirection;
        }

        public String getLongdirection() {
            return longdirection;
        }

        public void setLongdirection(String longdirection) {
            this.longdirection = longdirection;
        }

        public String getAltitude() {
            return altitude;
        }

        public void setAltitude(String altitude) {
            this.altitude = altitude;
        }

        public String getHarshaccelation() {
            return harshaccelation;
        }

        public void setHarshaccelation(String harshaccelation) {
            this.harshaccelation = harshaccelation;
        }

        public String getHarshbreak() {
            return harshbreak;
        }

        public void setHarshbreak(String harshbreak) {
            this.harshbreak = harshbreak;
        }

        /**
         * Returns the raw Object with no conversion to String, unlike the neighbouring harshbreak
         * and harshaccelation getters, which are String-typed.
         */
        public Object getHarshmaneuvering() {
            return harshmaneuvering;
        }

        public void setHarshmaneuvering(Object harshmaneuvering) {
            this.harshmaneuvering = harshmaneuvering;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getGsmsignalstregth() {
            return gsmsignalstregth;
        }

        public void setGsmsignalstregth(String gsmsignalstregth) {
            this.gsmsignalstregth = gsmsignalstregth;
        }

        public String getGsmcellid() {
            return gsmcellid;
        }

        public void setGsmcellid(String gsmcellid) {
            this.gsmcellid = gsmcellid;
        }

        public String getExternalbatteryvoltage() {
            return externalbatteryvoltage;
        }

        public void setExternalbatteryvoltage(String externalbatteryvoltage) {
            this.externalbatteryvoltage = externalbatteryvoltage;
        }

        public String getInternalbatteryvoltage() {
            return internalbatteryvoltage;
        }

        public void setInternalbatteryvoltage(String internalbatteryvoltage) {
            this.internalbatteryvoltage = internalbatteryvoltage;
        }

        public String getLocationid() {
            return locationid;
        }

        public void setLocationid(String locationid) {
            this.locationid = locationid;
        }

        public Object getPlaceid() {
            return placeid;
        }

        public void setPlaceid(Object placeid) {
            this.placeid = placeid;
        }

        public Object getZoneid() {
            return zoneid;
        }

        public void setZoneid(Object zoneid) {
            this.zoneid = zoneid;
        }

        /**
         * isinaccidentzone and isoutofline are Object-typed: JSON true arrives as Boolean, 1 as
         * Double 1.0 and "1" as String, and these three are not equal to one another.
         */
        public Object getIsinaccidentzone() {
            return isinaccidentzone;
        }

        public void setIsinaccidentzone(Object isinaccidentzone) {
            this.isinaccidentzone = isinaccidentzone;
        }

        public Object getIsoutofline() {
            return isoutofline;
        }

        public void setIsoutofline(Object isoutofline) {
            this.isoutofline = isoutofline;
        }

        public String getIstemperatingmachine() {
            return istemperatingmachine;
        }

        public void setIstemperatingmachine(String istemperatingmachine) {
            this.istemperatingmachine = istemperatingmachine;
        }

        public String getCreatedby() {
            return createdby;
        }

        public void setCreatedby(String createdby) {
            this.createdby = createdby;
        }

        public String getCreateddate() {
            return createddate;
        }

        public void setCreateddate(String createddate) {
            this.createddate = createddate;
        }

        /**
         * modifiedby and modifieddate are Object-typed, unlike createdby and createddate, so the
         * same Gson type rules apply to them.
         */
        public Object getModifiedby() {
            return modifiedby;
        }

        public void setModifiedby(Object modifiedby) {
            this.modifiedby = modifiedby;
        }

        public Object getModifieddate() {
            return modifieddate;
        }

        public void setModifieddate(Object modifieddate) {
            this.modifieddate = modifieddate;
        }

        public String getIsdeleted() {
            return isdeleted;
        }

        public void setIsdeleted(String isdeleted) {
            this.isdeleted = isdeleted;
        }

        /**
         * DataBean's status is distinct from the outer TravelHistoryResponse status; each comes
         * from its own JSON key at its own nesting level.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOverspeed() {
            return overspeed;
        }

        public void setOverspeed(String overspeed) {
            this.overspeed = overspeed;
        }

        public Object getGeofencingzoneids() {
            return geofencingzoneids;
        }

        /**
         * Stores whatever is passed without copying, so a mutable list or map set here stays
         * shared with the caller.
         */
        public void setGeofencingzoneids(Object geofencingzoneids) {
            this.geofencingzoneids = geofencingzoneids;
        }
    }
}
