/*
 * Stand-in for the fleet tracker server that the app talks to. The real server cannot be had, so
 * this small HTTP server (the JDK's com.sun.net.httpserver plus Gson) answers every path the app
 * posts to, under Constants.BASE_URL (.../api/) and Constants.BASE_URL_HOME (.../admin/), from the
 * seed data in tracker-data.json (see TrackerData) and the posted form fields. It listens on
 * 127.0.0.1 only. Tests and the app's start run it in-process:
 *     TrackerServer server = TrackerServer.start();   // a free port
 *     Constants.BASE_URL = server.baseUrl();  Constants.BASE_URL_HOME = server.homeUrl();
 */
package tracker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tracker.TrackerData.Point;
import tracker.TrackerData.User;
import tracker.TrackerData.Vehicle;

/**
 * Dates in requests are yyyy-MM-dd (start_date, end_date, tracking_date) and HH:mm (from_time,
 * to_time); replies carry yyyy-MM-dd for days, yyyy-MM-dd HH:mm:ss for points, HH:mm:ss for times
 * of day and durations, kilometres with two decimals and speeds in whole km/h. Vehicle status codes
 * are those of Constants: 1 running, 2 idle, 3 no communication, 4 maintenance, 5 power off.
 */
public final class TrackerServer {

    /** One Track Me record received on trackingData. */
    public static final class TrackRecord {
        public final String deviceId, date, time, validity, latHeader, lonHeader, userName, userPhone, raw;
        public final double latitude, longitude;

        TrackRecord(String[] f, int end, String raw) {
            deviceId = f[0];
            date = f[1];
            time = f[2];
            validity = f[3];
            latitude = Double.parseDouble(f[4]);
            latHeader = f[5];
            longitude = Double.parseDouble(f[6]);
            lonHeader = f[7];
            userName = f[end - 2];
            userPhone = f[end - 1];
            this.raw = raw;
        }

        @Override
        public String toString() {
            return "device " + deviceId + " at " + date + " " + time + " (" + latitude + " " + latHeader + ", "
                    + longitude + " " + lonHeader + ") user " + userName + " " + userPhone;
        }
    }

    /** A reply with status 0 and a message (or an HTTP error), thrown from the endpoint code. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private static final class Stop {
        Point where;
        long start, end;
    }

    private static final class DaySummary {
        double km, average;
        long moving, stopped;
        int max;
        Point fastest;
    }

    /** The vehicle-list paths and the status each one keeps (null: all), in tab order. */
    private static final String[][] TABS = {{"vehicle_details", null, "total"}, {"running_vehicles", "1", "running"},
            {"idle_vehicles", "2", "idle"}, {"no_communication_vehicles", "3", "no_communication"},
            {"maintenance_vehicles", "4", "maintenance"}, {"poweroff_vehicles", "5", "poweroff"}};
    private static final Pattern STOP_CODE = Pattern.compile("S(\\w+)-(\\d{8})-(\\d+(\\.\\d+)?)");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final TrackerData data;
    private final Map<String, String> sessions = new HashMap<>(); // userlogid -> user id
    private final List<TrackRecord> records = new ArrayList<>();
    private int nextLogId = 1;

    private TrackerServer(HttpServer http, TrackerData data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on a free loopback port; point times are relative to now. */
    public static TrackerServer start() {
        return start(0);
    }

    public static TrackerServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            TrackerServer server = new TrackerServer(http, TrackerData.load(System.currentTimeMillis()));
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for Constants.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The value for Constants.BASE_URL_HOME. */
    public String homeUrl() {
        return "http://127.0.0.1:" + port() + "/admin/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The Track Me records received so far, oldest first. */
    public synchronized List<TrackRecord> trackRecords() {
        return new ArrayList<>(records);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new Refusal(405, "Only POST is served");
            }
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
        } catch (Refusal r) {
            code = r.code;
            reply = map("status", 0, "message", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = map("status", 0, "message", "Server error: " + e);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, String contentType, byte[] body) {
        if (path.equals("/admin/trackingData")) {
            return trackingData(part(contentType, body, "data"));
        }
        String name = path.startsWith("/api/") ? path.substring(5) : "";
        Map<String, String> f = form(body);
        switch (name) {
            case "user_login": return login(f);
            case "change_password": return changePassword(f);
            case "forgot_password": return forgotPassword(f);
            case "log_out": return logout(f);
            case "live_tracking": return liveTracking(f);
            case "get_user_group": return userGroups(f);
            case "get_user_vehicle": return userVehicles(f);
            case "stoppage_report": return stoppageReport(f);
            case "stoppage_information": return stoppageInformation(f);
            case "distance_report": return distanceReport(f);
            case "speedmonitor_report": return speedReport(f);
            case "movement_report": return movementReport(f);
            case "travel_history": return travelHistory(f);
            case "trackinglogs": return trackingLogs(f);
            case "route_replay": return routeReplay(f);
            default:
                for (String[] tab : TABS) {
                    if (tab[0].equals(name)) {
                        return vehicleList(tab, f);
                    }
                }
                throw new Refusal(404, "No such endpoint: " + path);
        }
    }

    // ---------------------------------------------------------------- account

    private Object login(Map<String, String> f) {
        for (User u : data.users) {
            if (u.user_name.equals(field(f, "user_name"))) {
                if (!u.password.equals(field(f, "password"))) {
                    break;
                }
                String logId = String.valueOf(nextLogId++);
                sessions.put(logId, u.id);
                return ok("Login successful", map("userid", u.id, "username", u.user_name, "name", u.name,
                        "mobileno", u.mobile, "email", u.email, "usertype", u.type, "companyid", u.company,
                        "groupid", u.group, "userlogid", logId));
            }
        }
        throw refuse("Invalid user name or password");
    }

    private Object changePassword(Map<String, String> f) {
        User u = user(f);
        if (!u.password.equals(field(f, "old_password"))) {
            throw refuse("Old password is incorrect");
        }
        if (field(f, "new_password").isEmpty()) {
            throw refuse("New password is empty");
        }
        u.password = field(f, "new_password");
        return ok("Password changed successfully", null);
    }

    private Object forgotPassword(Map<String, String> f) {
        for (User u : data.users) {
            if (u.email.equalsIgnoreCase(field(f, "email"))) {
                // No mail is sent from here. The reset is only printed to standard output.
                System.out.println("[tracker] password reset mail to " + u.email + " for user " + u.user_name);
                return ok("Password reset instructions have been sent to " + u.email, map("email", u.email));
            }
        }
        throw refuse("No user is registered with this e-mail address");
    }

    private Object logout(Map<String, String> f) {
        User u = user(f);
        String logId = field(f, "userloginlogid");
        if (!u.id.equals(sessions.get(logId))) {
            throw refuse("No open session " + logId + " for this user");
        }
        sessions.remove(logId);
        return ok("Logged out successfully", null);
    }

    // ---------------------------------------------------------------- fleet

    private Object vehicleList(String[] tab, Map<String, String> f) {
        User u = user(f);
        long now = System.currentTimeMillis();
        Map<String, Integer> counts = new HashMap<>();
        List<Object> rows = new ArrayList<>();
        List<Vehicle> vehicles = visible(u);
        for (Vehicle v : vehicles) {
            Point last = last(v, now);
            String status = status(v, last, now);
            counts.merge(status, 1, Integer::sum);
            if (tab[1] == null || tab[1].equals(status)) {
                rows.add(vehicleRow(v, last, status));
            }
        }
        rows = page(rows, f);
        Object countsBean = map("tab_name", tab[2], "total_vehicle_count", String.valueOf(vehicles.size()),
                "running_vehicle_count", count(counts, "1"), "idle_vehicle_count", count(counts, "2"),
                "no_comma_vehicle_count", count(counts, "3"), "maintenance_vehicle_count", count(counts, "4"),
                "poweroff_vehicle_count", count(counts, "5"));
        // status is the String "1" here: HomeActivity compares it with equals("1")
        return map("status", "1", "message", rows.size() + " " + tab[2] + " vehicles",
                "data", map("counts", countsBean, "vehicle_details", rows));
    }

    private Object userVehicles(Map<String, String> f) {
        User u = user(f);
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Vehicle v : visible(u)) {
            Point last = last(v, now);
            rows.add(vehicleRow(v, last, status(v, last, now)));
        }
        return ok(rows.size() + " vehicles", rows);
    }

    private Object userGroups(Map<String, String> f) {
        User u = user(f);
        String company = field(f, "company_id");
        List<Object> rows = new ArrayList<>();
        for (TrackerData.Group g : data.groups) {
            boolean mine = "admin".equals(u.type) || (companyWide(u) ? g.company.equals(u.company) : g.id.equals(u.group));
            if (mine && (company.isEmpty() || company.equals(g.company))) {
                rows.add(map("groupid", g.id, "groupname", g.name, "companyid", g.company));
            }
        }
        return ok(rows.size() + " groups", rows);
    }

    private Object liveTracking(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        long now = System.currentTimeMillis();
        Point p = last(v, now);
        if (p == null) {
            throw refuse("No tracking data for " + v.number);
        }
        return ok("Last position of " + v.number, map("vehicleid", v.id, "vehicleno", v.number,
                "vehicleimage", v.image, "lasttrackinglogid", String.valueOf(p.id), "trackdatetime", stamp(p.at),
                "latitude", String.valueOf(p.lat), "longitude", String.valueOf(p.lon),
                "speed", String.valueOf(p.speed), "locationname", p.place,
                "isonignition", flag(p.ignitionOn()), "status", status(v, p, now)));
    }

    // ---------------------------------------------------------------- reports

    private Object stoppageReport(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        double idle = decimal(f, "idle_speed", data.settings.idle_speed);
        long[] range = range(f);
        List<Object> rows = new ArrayList<>();
        long total = 0, max = 0, min = Long.MAX_VALUE;
        int count = 0;
        for (Map.Entry<String, List<Point>> day : days(v, range[0], range[1]).entrySet()) {
            List<Stop> stops = stops(day.getValue(), idle);
            if (stops.isEmpty()) {
                continue;
            }
            long dayTotal = 0, dayMax = 0, dayMin = Long.MAX_VALUE;
            for (Stop s : stops) {
                long d = s.end - s.start;
                dayTotal += d;
                dayMax = Math.max(dayMax, d);
                dayMin = Math.min(dayMin, d);
            }
            rows.add(map("vehicle_id", v.id, "vehicleno", v.number, "vehicle_image", v.image,
                    "track_date", day.getKey(), "uniquecode", stopCode(v, day.getKey(), idle),
                    "stop_period", hms(dayTotal), "max_stoppage", hms(dayMax), "min_stoppage", hms(dayMin),
                    "average_stoppage", hms(dayTotal / stops.size())));
            total += dayTotal;
            max = Math.max(max, dayMax);
            min = Math.min(min, dayMin);
            count += stops.size();
        }
        Object summary = count == 0 ? null : map("vehicle_no", v.number, "vehicle_image", v.image,
                "total_max_stoppage", hms(max), "total_min_stoppage", hms(min), "total_stop_time", hms(total),
                "total_avarege_stoppage_time", hms(total / count));
        return map("status", 1, "message", count + " stoppages on " + rows.size() + " days", "data", rows,
                "average_stop_details", summary);
    }

    private Object stoppageInformation(Map<String, String> f) {
        Matcher m = STOP_CODE.matcher(field(f, "uniquecode"));
        Vehicle v = m.matches() ? vehicleById(m.group(1)) : null;
        if (v == null) {
            throw refuse("Unknown stoppage code " + field(f, "uniquecode"));
        }
        long from = parse("yyyyMMdd", m.group(2), "uniquecode");
        String day = format("yyyy-MM-dd", from);
        List<Point> points = days(v, from, nextDay(from)).get(day);
        List<Stop> stops = points == null ? new ArrayList<Stop>() : stops(points, Double.parseDouble(m.group(3)));
        if (stops.isEmpty()) {
            throw refuse("No stoppage of " + v.number + " on " + day);
        }
        List<Object> details = new ArrayList<>();
        for (Stop s : stops) {
            details.add(map("vehicle_id", v.id, "stopage_start_time", format("HH:mm:ss", s.start),
                    "stopage_end_time", format("HH:mm:ss", s.end), "stoppage_time", hms(s.end - s.start),
                    "stopage_latitude", String.valueOf(s.where.lat), "stopage_longitude", String.valueOf(s.where.lon)));
        }
        return ok(stops.size() + " stoppages", list(map("uniquecode", field(f, "uniquecode"), "track_date", day,
                "vehicleid", v.id, "vehicleno", v.number, "vehicle_image", v.image, "stoppage_details", details)));
    }

    private Object distanceReport(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Point>> day : daysOrRefuse(v, range(f)).entrySet()) {
            List<Point> p = day.getValue();
            DaySummary s = summarize(p);
            rows.add(map("vehicleid", v.id, "vehicleno", v.number, "track_date", day.getKey(),
                    "distance", km(s.km), "actual_distance", km(distance(p.get(0), p.get(p.size() - 1))),
                    "travel_period", hms(s.moving), "stoppage_period", hms(s.stopped),
                    "average", one(s.average), "max_speed", String.valueOf(s.max)));
        }
        rows = page(rows, f);
        return ok(rows.size() + " days", rows);
    }

    private Object speedReport(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Point>> day : daysOrRefuse(v, range(f)).entrySet()) {
            DaySummary s = summarize(day.getValue());
            int over = 0;
            for (Point p : day.getValue()) {
                over += p.speed > data.settings.overspeed_limit ? 1 : 0;
            }
            rows.add(map("vehicleid", v.id, "vehicleno", v.number,
                    "uniquecode", stopCode(v, day.getKey(), data.settings.idle_speed),
                    "track_date", stamp(s.fastest.at), "max_speed", String.valueOf(s.max),
                    "average_speed", one(s.average), "total_exceed_speed", String.valueOf(over)));
        }
        rows = page(rows, f);
        return ok(rows.size() + " days, limit " + one(data.settings.overspeed_limit) + " km/h", rows);
    }

    private Object movementReport(Map<String, String> f) {
        User u = user(f);
        String type = field(f, "type_id").isEmpty() ? "1" : field(f, "type_id");
        if (!type.equals("1") && !type.equals("2")) {
            throw refuse("type_id is 1 (area wise) or 2 (waypoint wise)");
        }
        long[] range = range(f);
        List<Vehicle> vehicles = new ArrayList<>();
        if (!field(f, "vehicle_id").isEmpty()) {
            vehicles.add(vehicle(f, u));
        } else {
            for (Vehicle v : visible(u)) {
                if (field(f, "company_id").isEmpty() || field(f, "company_id").equals(v.company)) {
                    vehicles.add(v);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Vehicle v : vehicles) {
            for (Map.Entry<String, List<Point>> day : days(v, range[0], range[1]).entrySet()) {
                List<Point> p = day.getValue();
                DaySummary s = summarize(p);
                Map<String, Long> perPlace = new LinkedHashMap<>();
                for (int i = 0; i + 1 < p.size(); i++) {
                    perPlace.merge(type.equals("1") ? p.get(i).area() : p.get(i).place, p.get(i + 1).at - p.get(i).at, Long::sum);
                }
                List<Object> summary = new ArrayList<>();
                for (Map.Entry<String, Long> place : perPlace.entrySet()) {
                    summary.add(map("city", place.getKey(), "time", hms(place.getValue())));
                }
                rows.add(map("vehicle_no", v.number, "vehicle_image", v.image, "tracking_date", day.getKey(),
                        "max_speed", String.valueOf(s.max), "average", one(s.average), "travel_time", hms(s.moving),
                        "distance", km(s.km), "stop_time", hms(s.stopped), "travel_city_time_summary", summary));
            }
        }
        if (rows.isEmpty()) {
            throw refuse("No movement found in this period");
        }
        return ok(rows.size() + " vehicle days", rows);
    }

    private Object travelHistory(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        long interval = number(f, "track_interval", 0) * 60000L;
        List<Object> rows = new ArrayList<>();
        long lastKept = Long.MIN_VALUE;
        for (List<Point> day : daysOrRefuse(v, range(f)).values()) {
            for (Point p : day) {
                if (lastKept == Long.MIN_VALUE || p.at - lastKept >= interval) {
                    lastKept = p.at;
                    rows.add(map("trackinglogid", String.valueOf(p.id), "vehicleid", v.id, "vehicleno", v.number,
                            "vehicleimage", v.image, "trackdatetime", stamp(p.at), "latitude", String.valueOf(p.lat),
                            "longitude", String.valueOf(p.lon), "speed", String.valueOf(p.speed),
                            "isonignition", flag(p.ignitionOn()), "overspeed", flag(p.speed > data.settings.overspeed_limit)));
                }
            }
        }
        return ok(rows.size() + " points", rows);
    }

    private Object trackingLogs(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        long day = parse("yyyy-MM-dd", field(f, "tracking_date"), "tracking_date");
        List<Object> rows = new ArrayList<>();
        for (List<Point> points : daysOrRefuse(v, new long[]{day, nextDay(day)}).values()) {
            for (Point p : points) {
                rows.add(map("trackdatetime", stamp(p.at), "latitude", String.valueOf(p.lat),
                        "longitude", String.valueOf(p.lon), "speed", String.valueOf(p.speed), "locationname", p.place));
            }
        }
        rows = page(rows, f);
        return ok(rows.size() + " tracking logs", rows);
    }

    private Object routeReplay(Map<String, String> f) {
        Vehicle v = vehicle(f, user(f));
        String fromTime = field(f, "from_time").isEmpty() ? "00:00" : field(f, "from_time");
        String toTime = field(f, "to_time").isEmpty() ? "23:59" : field(f, "to_time");
        long from = parse("yyyy-MM-dd HH:mm", field(f, "start_date") + " " + fromTime, "start_date/from_time");
        long to = parse("yyyy-MM-dd HH:mm", field(f, "end_date") + " " + toTime, "end_date/to_time") + 59999;
        List<Point> p = new ArrayList<>();
        for (List<Point> day : daysOrRefuse(v, new long[]{from, to + 1}).values()) {
            p.addAll(day);
        }
        TrackerData.Settings set = data.settings;
        int accel = 0, brake = 0, turns = 0, over = 0;
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < p.size(); i++) {
            Point a = i > 0 ? p.get(i - 1) : null, b = p.get(i), c = i + 1 < p.size() ? p.get(i + 1) : null;
            double minutes = a == null ? 0 : (b.at - a.at) / 60000.0;
            double rate = minutes > 0 && minutes <= 10 ? (b.speed - a.speed) / minutes : 0;
            boolean turn = a != null && c != null && a.speed > set.idle_speed && b.speed > set.idle_speed
                    && c.speed > set.idle_speed && distance(a, b) > 0 && distance(b, c) > 0
                    && angle(bearing(a, b), bearing(b, c)) >= set.harsh_turn_degrees;
            boolean fast = b.speed > set.overspeed_limit;
            accel += rate >= set.harsh_kmh_per_minute ? 1 : 0;
            brake += rate <= -set.harsh_kmh_per_minute ? 1 : 0;
            turns += turn ? 1 : 0;
            over += fast ? 1 : 0;
            Map<String, Object> row = vehicleRow(v, b, null);
            row.put("overspeed", flag(fast));
            row.put("harshaccelation", flag(rate >= set.harsh_kmh_per_minute));
            row.put("harshbreak", flag(rate <= -set.harsh_kmh_per_minute));
            row.put("harshmaneuvering", flag(turn));
            rows.add(row);
        }
        return ok(rows.size() + " points", map("vehicle_no", v.number, "vehicle_image", v.image,
                "vehicle_details", rows, "harshaccelationcount", accel, "harshbreakcount", brake,
                "harshmaneuveringcount", turns, "overspeedcount", over));
    }

    // ---------------------------------------------------------------- Track Me

    private Object trackingData(String record) {
        String r = record.trim();
        // $<device id>,dd/MM/yyyy,HH:mm:ss,A,<lat>,<header>,<lon>,<header>,<zeros...>,<user name>,<user phone>,@
        String[] f = r.startsWith("$") && r.endsWith("@") ? r.substring(1, r.length() - 1).split(",", -1) : new String[0];
        int end = f.length > 0 && f[f.length - 1].isEmpty() ? f.length - 1 : f.length;
        if (end < 10) {
            throw refuse("A record is $device,date,time,A,lat,N,lon,E,...,user,phone,@");
        }
        parse("dd/MM/yyyy HH:mm:ss", f[1] + " " + f[2], "date/time");
        TrackRecord t;
        try {
            t = new TrackRecord(f, end, r);
        } catch (NumberFormatException e) {
            throw refuse("Latitude and longitude must be numbers");
        }
        records.add(t);
        System.out.println("[tracker] trackingData " + t);
        return map("status", 1, "message", "Tracking data saved");
    }

    // ---------------------------------------------------------------- data rules

    private static boolean companyWide(User u) {
        return "company".equals(u.type) || "plant_manager".equals(u.type);
    }

    /** admin: all vehicles; company and plant_manager: their company's; the others: their group's. */
    private List<Vehicle> visible(User u) {
        List<Vehicle> out = new ArrayList<>();
        for (Vehicle v : data.vehicles) {
            if ("admin".equals(u.type) || (companyWide(u) ? v.company.equals(u.company) : v.group.equals(u.group))) {
                out.add(v);
            }
        }
        return out;
    }

    private User user(Map<String, String> f) {
        for (User u : data.users) {
            if (u.id.equals(field(f, "user_id"))) {
                return u;
            }
        }
        throw refuse("Unknown user");
    }

    private Vehicle vehicle(Map<String, String> f, User u) {
        for (Vehicle v : visible(u)) {
            if (v.id.equals(field(f, "vehicle_id"))) {
                return v;
            }
        }
        throw refuse("Unknown vehicle or not one of this user's vehicles");
    }

    private Vehicle vehicleById(String id) {
        for (Vehicle v : data.vehicles) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    /** The last point up to now, or null. */
    private static Point last(Vehicle v, long now) {
        Point last = null;
        for (Point p : v.points) {
            if (p.at <= now) {
                last = p;
            }
        }
        return last;
    }

    private String status(Vehicle v, Point last, long now) {
        if (v.maintenance) {
            return "4";
        }
        if (last == null || now - last.at > data.settings.no_communication_minutes * 60000L) {
            return "3";
        }
        if (!last.ignitionOn()) {
            return "5";
        }
        return last.speed > data.settings.idle_speed ? "1" : "2";
    }

    /** A VehicleDetailsResponse.VehicleInfo: the vehicle with its point p (may be null). */
    private static Map<String, Object> vehicleRow(Vehicle v, Point p, String status) {
        Map<String, Object> row = map("vehicleid", v.id, "vehicleno", v.number, "companyid", v.company,
                "vehicle_image", v.image, "vehicleimage", v.image, "inmaintenance", flag(v.maintenance),
                "vehiclestatus", status);
        if (p != null) {
            row.putAll(map("trackinglogid", String.valueOf(p.id), "trackdatetime", stamp(p.at),
                    "latitude", String.valueOf(p.lat), "longitude", String.valueOf(p.lon),
                    "speed", String.valueOf(p.speed), "locationname", p.place, "isonignition", flag(p.ignitionOn())));
        }
        return row;
    }

    /** The points from..to (exclusive) that are not in the future, by day (yyyy-MM-dd, in order). */
    private static TreeMap<String, List<Point>> days(Vehicle v, long from, long to) {
        long now = System.currentTimeMillis();
        TreeMap<String, List<Point>> days = new TreeMap<>();
        for (Point p : v.points) {
            if (p.at >= from && p.at < to && p.at <= now) {
                days.computeIfAbsent(format("yyyy-MM-dd", p.at), k -> new ArrayList<>()).add(p);
            }
        }
        return days;
    }

    private static TreeMap<String, List<Point>> daysOrRefuse(Vehicle v, long[] range) {
        TreeMap<String, List<Point>> days = days(v, range[0], range[1]);
        if (days.isEmpty()) {
            throw refuse("No record found for " + v.number + " from " + stamp(range[0]) + " to " + stamp(range[1] - 1));
        }
        return days;
    }

    /** Runs of points at or below the idle speed; a run ends when the vehicle moves again. */
    private static List<Stop> stops(List<Point> points, double idle) {
        List<Stop> stops = new ArrayList<>();
        Stop run = null;
        for (Point p : points) {
            if (p.speed <= idle && run == null) {
                run = new Stop();
                run.where = p;
                run.start = p.at;
            }
            if (run != null) {
                run.end = p.at;
                if (p.speed > idle) {
                    stops.add(run);
                    run = null;
                }
            }
        }
        if (run != null) {
            stops.add(run);
        }
        stops.removeIf(s -> s.end <= s.start);
        return stops;
    }

    /** Distance as the sum of great-circle steps; a step counts as moving when its first point moves. */
    private DaySummary summarize(List<Point> points) {
        DaySummary s = new DaySummary();
        int moving = 0;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i + 1 < points.size()) {
                s.km += distance(p, points.get(i + 1));
                long step = points.get(i + 1).at - p.at;
                if (p.speed > data.settings.idle_speed) {
                    s.moving += step;
                } else {
                    s.stopped += step;
                }
            }
            if (s.fastest == null || p.speed > s.max) {
                s.max = p.speed;
                s.fastest = p;
            }
            if (p.speed > data.settings.idle_speed) {
                s.average += p.speed;
                moving++;
            }
        }
        s.average = moving == 0 ? 0 : s.average / moving;
        return s;
    }

    private static String stopCode(Vehicle v, String day, double idle) {
        return "S" + v.id + "-" + day.replace("-", "") + "-" + (idle == Math.rint(idle) ? String.valueOf((long) idle) : String.valueOf(idle));
    }

    /** Kilometres between two points on a sphere of the earth's mean radius (haversine). */
    private static double distance(Point a, Point b) {
        double dLat = Math.toRadians(b.lat - a.lat), dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static double bearing(Point a, Point b) {
        double la1 = Math.toRadians(a.lat), la2 = Math.toRadians(b.lat), dLon = Math.toRadians(b.lon - a.lon);
        return Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(la2),
                Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dLon)));
    }

    private static double angle(double b1, double b2) {
        double d = Math.abs(b1 - b2) % 360;
        return d > 180 ? 360 - d : d;
    }

    // ---------------------------------------------------------------- parsing and formatting

    private static String field(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    /** The rows from offset on, at most limit of them; a limit of 0 or none means all. */
    private static List<Object> page(List<Object> rows, Map<String, String> f) {
        int offset = number(f, "offset", 0), limit = number(f, "limit", 0);
        return rows.subList(Math.min(offset, rows.size()),
                limit > 0 ? Math.min(offset + limit, rows.size()) : rows.size());
    }

    private static int number(Map<String, String> f, String key, int blank) {
        try {
            return field(f, key).isEmpty() ? blank : Math.max(0, Integer.parseInt(field(f, key)));
        } catch (NumberFormatException e) {
            throw refuse(key + " is not a whole number");
        }
    }

    private static double decimal(Map<String, String> f, String key, double blank) {
        try {
            double d = field(f, key).isEmpty() ? blank : Double.parseDouble(field(f, key));
            if (d >= 0) {
                return d;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw refuse(key + " is not a number of km/h");
    }

    /** start_date..end_date (yyyy-MM-dd) as [start of the first day, start of the day after the last). */
    private static long[] range(Map<String, String> f) {
        long from = parse("yyyy-MM-dd", field(f, "start_date"), "start_date");
        long to = nextDay(parse("yyyy-MM-dd", field(f, "end_date"), "end_date"));
        if (to <= from) {
            throw refuse("end_date is before start_date");
        }
        return new long[]{from, to};
    }

    private static long parse(String pattern, String text, String what) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);
        df.setLenient(false);
        try {
            return df.parse(text).getTime();
        } catch (ParseException e) {
            throw refuse(what + " must be " + pattern + ", not \"" + text + "\"");
        }
    }

    private static long nextDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private static String stamp(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    private static String hms(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String km(double km) {
        return String.format(Locale.US, "%.2f", km);
    }

    private static String one(double d) {
        return String.format(Locale.US, "%.1f", d);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static String count(Map<String, Integer> counts, String status) {
        return String.valueOf(counts.getOrDefault(status, 0));
    }

    private static Refusal refuse(String message) {
        return new Refusal(200, message);
    }

    private static Map<String, Object> ok(String message, Object data) {
        return map("status", 1, "message", message, "data", data);
    }

    /** A JSON object from key, value pairs; null values are left out of the reply. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<Object> list(Object item) {
        List<Object> l = new ArrayList<>();
        l.add(item);
        return l;
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                f.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return f;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The content of the multipart/form-data part with the given name. */
    private static String part(String contentType, byte[] body, String name) {
        String type = contentType == null ? "" : contentType;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !m.find()) {
            throw new Refusal(415, "trackingData takes multipart/form-data");
        }
        for (String part : new String(body, StandardCharsets.UTF_8).split(Pattern.quote("--" + m.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                String content = part.substring(head + 4);
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        throw refuse("No part named " + name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
