/*
 * Models a vehicle payload as plain mutable beans: the outer object carries the vehicle_no and
 * vehicle_image strings, an optional CountsBean, a list of VehicleInfo rows and four int tallies.
 * None of the accessors validates, converts or copies anything, so each getter returns exactly
 * what its matching setter last stored, or the field default if nothing was set. Most values are
 * Strings even when they look numeric, and several VehicleInfo fields are typed Object, so callers
 * parse or cast them when reading. Both nested classes are static and Serializable, so they can be
 * built and passed around without an outer instance.
 */
package com.pelravio.api.Response;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance starts with every reference field null and every int tally at zero. Java
 * serialization of an instance also walks counts and each list element, so both nested types must
 * stay Serializable.
 */
public class VehicleDetailsResponse implements Serializable {

    /**
     * Two String fields share one declaration, and each has its own getter and setter.
     * vehicle_image here is independent of the field with the same name inside VehicleInfo.
     */
    private String vehicle_no, vehicle_image;
    /**
     * Stays null until setCounts is called, so readers must null-check it before calling any
     * CountsBean getter.
     */
    private CountsBean counts;
    /**
     * Holds whatever List the setter was given. getVehicle_details hands back that same reference,
     * so changes made through it are visible here.
     */
    private List<VehicleInfo> vehicle_details;
    /**
     * The four tallies are primitive ints, unlike the String counts in CountsBean. An unset tally
     * reads as 0, so a missing value cannot be told apart from a real zero.
     */
    private int harshaccelationcount;
    private int harshbreakcount;
    private int harshmaneuveringcount;
    private int overspeedcount;

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }

    public int getHarshaccelationcount() {
        return harshaccelationcount;
    }

    /**
     * Accepts any int, including negatives, because no range is enforced on any of the four
     * tallies.
     */
    public void setHarshaccelationcount(int harshaccelationcount) {
        this.harshaccelationcount = harshaccelationcount;
    }

    public int getHarshbreakcount() {
        return harshbreakcount;
    }

    public void setHarshbreakcount(int harshbreakcount) {
        this.harshbreakcount = harshbreakcount;
    }

    public int getHarshmaneuveringcount() {
        return harshmaneuveringcount;
    }

    public void setHarshmaneuveringcount(int harshmaneuveringcount) {
        this.harshmaneuveringcount = harshmaneuveringcount;
    }

    public int getOverspeedcount() {
        return overspeedcount;
    }

    public void setOverspeedcount(int overspeedcount) {
        this.overspeedcount = overspeedcount;
    }

    /**
     * Returns the stored CountsBean by reference, so setting its fields afterwards also changes
     * what this object reports.
     */
    public CountsBean getCounts() {
        return counts;
    }

    public void setCounts(CountsBean counts) {
        this.counts = counts;
    }

    public List<VehicleInfo> getVehicle_details() {
        return vehicle_details;
    }

    /**
     * Stores the list as given without copying it. Passing null makes getVehicle_details return
     * null again.
     */
    public void setVehicle_details(List<VehicleInfo> vehicle_details) {
        this.vehicle_details = vehicle_details;
    }

    /**
     * Groups per-category vehicle counts as Strings. Nothing here checks that they parse as
     * numbers or add up to total_vehicle_count. A caller doing arithmetic must parse each one and
     * handle null or non-numeric text, because Integer.parseInt throws NumberFormatException on
     * either.
     */
    public static class CountsBean implements Serializable {

        /**
         * Unlike the other fields, this one is reached through getTabName and setTabName. Under
         * JavaBeans naming the property is therefore tabName, while the field itself is tab_name.
         */
        private String tab_name;
        private String total_vehicle_count;
        private String idle_vehicle_count;
        private String maintenance_vehicle_count;
        private String no_comma_vehicle_count;
        private String poweroff_vehicle_count;
        private String running_vehicle_count;

        public String getPoweroff_vehicle_count() {
            return poweroff_vehicle_count;
        }

        public void setPoweroff_vehicle_count(String poweroff_vehicle_count) {
            this.poweroff_vehicle_count = poweroff_vehicle_count;
        }

        public String getTabName() {
            return tab_name;
        }

        public void setTabName(String tab_name) {
            this.tab_name = tab_name;
        }

        /**
         * Returns the raw String, which is null when it was never set. It is not computed from the
         * other counts.
         */
        public String getTotal_vehicle_count() {
            return total_vehicle_count;
        }

        public void setTotal_vehicle_count(String total_vehicle_count) {
            this.total_vehicle_count = total_vehicle_count;
        }

        /**
         * Like every count here, this is returned as text, so "0" and an unset null are distinct
         * results that callers must handle separately.
         */
        public String getRunning_vehicle_count() {
            return running_vehicle_count;
        }

        public void setRunning_vehicle_count(String running_vehicle_count) {
            this.running_vehicle_count = running_vehicle_count;
        }

        public String getIdle_vehicle_count() {
            return idle_vehicle_count;
        }

        public void setIdle_vehicle_count(String idle_vehicle_count) {
            this.idle_vehicle_count = idle_vehicle_count;
        }

        public String getNo_comma_vehicle_count() {
            return no_comma_vehicle_count;
        }

        public void setNo_comma_vehicle_count(String no_comma_vehicle_count) {
            this.no_comma_vehicle_count = no_comma_vehicle_count;
        }

        public String getMaintenance_vehicle_count() {
            return maintenance_vehicle_count;
        }

        public void setMaintenance_vehicle_count(String maintenance_vehicle_count) {
            this.maintenance_vehicle_count = maintenance_vehicle_count;
        }
    }

    /**
     * Flat record for one vehicle entry, used both by the vehicle_details list above and by the
     * data list in UserVehiclesDialogResponse. Every field is independent and starts null.
     */
    public static class VehicleInfo implements Serializable {

        private String altitude;
        private String trackdatetime;
        private String locationname;
        private String speed;
        private String distance;
        /**
         * Coordinates, speed, distance and altitude are all kept as text, so no precision or
         * format is imposed. Double.parseDouble on latitude, for example, throws
         * NullPointerException when it is unset and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;
        /**
         * Identifiers such as vehicleid, transporterid, companyid and deviceid are Strings, so
         * leading zeros and non-digit characters survive unchanged. Compare them with equals, not
         * ==.
         */
        private String vehicleid;
        private String uniquecode;
        private String transporterid;
        private String companyid;
        private String vehicleno;
        private String engineid;
        private String chassisid;
        private String deviceid;
        private String installationdate;
        private String vehiclecolor;
        private String vehicleimage;
        private String tanklimit;
        private String vehiclecapacity;
        private String vehiclestatus;
        private String milege;
        private String startingmeter;
        private String createdby;
        private String createddate;
        /**
         * modifiedby and modifieddate are typed Object, so they can hold a String, a number or any
         * other value. Readers must check the runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object modifiedby;
        private Object modifieddate;
        /**
         * Flags such as isdeleted, status and inmaintenance are Strings, not booleans. Tests on
         * them must use equals against the exact stored text.
         */
        private String isdeleted;
        private String status;
        private String inmaintenance;
        /**
         * Separate from vehicleimage above, with its own accessors, so setting one leaves the
         * other unchanged.
         */
        private String vehicle_image;
        private String trackinglogid;
        private String tiripid;
        private String driverid;
        private String temperature;
        private String isonac;
        private String isonignition;
        private String fueltank;
        private String mainpower;
        private String waypointid;
        private String odometer;
        private String statusindicator;
        private String latdirection;
        private String longdirection;
        private String heading;
        private String gsmsignalstregth;
        private String gsmcellid;
        private String externalbatteryvoltage;
        private String internalbatteryvoltage;
        private String locationid;
        /**
         * placeid, zoneid, isinaccidentzone and isoutofline are Object-typed. Serializing a
         * VehicleInfo succeeds only if whatever is stored in them is itself Serializable;
         * otherwise writeObject throws NotSerializableException.
         */
        private Object placeid;
        private Object zoneid;
        private Object isinaccidentzone;
        private Object isoutofline;
        private String istemperatingmachine;
        private String overspeed;
        /**
         * Also Object-typed, so it may carry a collection or a single value. Its shape depends
         * only on what the setter was given.
         */
        private Object geofencingzoneids;
        private String harshaccelation;
        private String harshbreak;
        /**
         * harshmaneuvering is Object while harshaccelation and harshbreak are String, so code
         * reading all three cannot treat them alike.
         */
        private Object harshmaneuvering;

        /**
         * Returns trackdatetime as the raw String, with no parsing or time zone handling applied.
         */
        public String getTrackdatetime() {
            return trackdatetime;
        }

        public void setTrackdatetime(String trackdatetime) {
            this.trackdatetime = trackdatetime;
        }

        public String getLocationname() {
            return locationname;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Returns the latitude text as stored. latdirection is held in its own field and is not
         * applied here.
         */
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

        /**
         * A plain getter with no lookup or formatting; an unset id comes back as null, not an
         * empty string.
         */
        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getUniquecode() {
            return uniquecode;
        }

        public void setUniquecode(String uniquecode) {
            this.uniquecode = uniquecode;
        }

        public String getTransporterid() {
            return transporterid;
        }

        public void setTransporterid(String transporterid) {
            this.transporterid = transporterid;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public String getEngineid() {
            return engineid;
        }

        public void setEngineid(String engineid) {
            this.engineid = engineid;
        }

        public String getChassisid() {
            return chassisid;
        }

        public void setChassisid(String chassisid) {
            this.chassisid = chassisid;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public String getInstallationdate() {
            return installationdate;
        }

        public void setInstallationdate(String installationdate) {
            this.installationdate = installationdate;
        }

        public String getVehiclecolor() {
            return vehiclecolor;
        }

        public void setVehiclecolor(String vehiclecolor) {
            this.vehiclecolor = vehiclecolor;
        }

        public String getVehicleimage() {
            return vehicleimage;
        }

        public void setVehicleimage(String vehicleimage) {
            this.vehicleimage = vehicleimage;
        }

        public String getTanklimit() {
            return tanklimit;
        }

        public void setTanklimit(String tanklimit) {
            this.tanklimit = tanklimit;
        }

        public String getVehiclecapacity() {
            return vehiclecapacity;
        }

        public void setVehiclecapacity(String vehiclecapacity) {
            this.vehiclecapacity = vehiclecapacity;
        }

        public String getVehiclestatus() {
            return vehiclestatus;
        }

        public void setVehiclestatus(String vehiclestatus) {
            this.vehiclestatus = vehiclestatus;
        }

        public String getMilege() {
            return milege;
        }

        public void setMilege(String milege) {
            this.milege = milege;
        }

        public String getStartingmeter() {
            return startingmeter;
        }

        public void setStartingmeter(String startingmeter) {
            this.startingmeter = startingmeter;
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
         * For a String argument, overload resolution picks this method over the Object version
         * below. Both store into the same Object field, so the outcome is identical either way.
         */
        public void setModifiedby(String modifiedby) {
            this.modifiedby = modifiedby;
        }

        /**
         * Same pattern as setModifiedby: a String overload and an Object overload both write the
         * modifieddate field.
         */
        public void setModifieddate(String modifieddate) {
            this.modifieddate = modifieddate;
        }

        public String getIsdeleted() {
            return isdeleted;
        }

        public void setIsdeleted(String isdeleted) {
            this.isdeleted = isdeleted;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInmaintenance() {
            return inmaintenance;
        }

        public void setInmaintenance(String inmaintenance) {
            this.inmaintenance = inmaintenance;
        }

        public String getVehicle_image() {
            return vehicle_image;
        }

        public void setVehicle_image(String vehicle_image) {
            this.vehicle_image = vehicle_image;
        }

        /**
         * Returns Object even when a String was stored through the String overload. Callers must
         * cast or call toString themselves, null-checking first, since toString on null throws
         * NullPointerException.
         */
        public Object getModifiedby() {
            return modifiedby;
        }

        /**
         * Accepts any value, including null, which clears the field.
         */
        public void setModifiedby(Object modifiedby) {
            this.modifiedby = modifiedby;
        }

        public Object getModifieddate() {
            return modifieddate;
        }

        public void setModifieddate(Object modifieddate) {
            this.modifieddate = modifieddate;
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

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        /**
         * Returned as stored; no conversion to boolean is done, so callers compare the text
         * themselves. The same holds for isonignition and istemperatingmachine.
         */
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

        /**
         * Kept as a String like startingmeter and distance; nothing in this class relates or
         * subtracts these values.
         */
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

        /**
         * Field and accessor names keep their spelling as it stands, so any code that matches
         * names must use harshaccelation exactly.
         */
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
         * Returns Object, unlike the String getters of the two neighbouring harsh fields.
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

        /**
         * Like the other Object-typed getters, this returns whatever was last set, with no cast
         * and no default.
         */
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

        public String getOverspeed() {
            return overspeed;
        }

        public void setOverspeed(String overspeed) {
            this.overspeed = overspeed;
        }

        /**
         * May return any type, including null. The declared Object type says nothing about element
         * types if a collection is stored.
         */
        public Object getGeofencingzoneids() {
            return geofencingzoneids;
        }

        /**
         * Stores the value as given, without copying, so later changes to a mutable argument show
         * through the getter.
         */
        public void setGeofencingzoneids(Object geofencingzoneids) {
            this.geofencingzoneids = geofencingzoneids;
        }
    }
}
