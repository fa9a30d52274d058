/*
 * Stand-in for the tracker server's database: the seed data of tracker.TrackerServer (a stand-in for
 * the fleet tracker server the app talks to), read from the class-path resource
 * /tracker/tracker-data.json. Point times in that file are relative to the moment the server starts.
 */
package tracker;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/** Field names are the keys of tracker-data.json. */
final class TrackerData {

    static final class Settings {
        double idle_speed;                 // km/h at or below which a vehicle stands still
        double overspeed_limit;            // km/h above which a point is overspeed
        int no_communication_minutes;      // a last point older than this means no communication
        double harsh_kmh_per_minute;       // speed change per minute counted as harsh
        double harsh_turn_degrees;         // change of heading counted as a harsh manoeuvre
    }

    static final class Group {
        String id, name, company;
    }

    static final class User {
        String id, user_name, password, name, mobile, email, type, company, group;
    }

    static final class Vehicle {
        String id, number, company, group, image;
        boolean maintenance;
        List<Point> points = new ArrayList<>();
    }

    static final class Point {
        Integer day;        // offset in days from the start day, with time
        String time;        // HH:mm:ss
        Integer ago;        // or: minutes before the start
        double lat, lon;
        int speed;
        String place;       // "waypoint, area"
        Boolean ignition;   // absent means on
        transient long at;  // resolved time in milliseconds
        transient int id;   // tracking log id

        boolean ignitionOn() {
            return ignition == null || ignition;
        }

        /** The part after the last comma of the place name. */
        String area() {
            int i = place.lastIndexOf(',');
            return i < 0 ? place : place.substring(i + 1).trim();
        }
    }

    Settings settings;
    List<Group> groups;
    List<User> users;
    List<Vehicle> vehicles;

    /** Reads the resource and turns every relative point time into an instant. */
    static TrackerData load(long startMillis) {
        TrackerData data;
        try (Reader in = new InputStreamReader(TrackerData.class.getResourceAsStream("/tracker/tracker-data.json"),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, TrackerData.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /tracker/tracker-data.json", e);
        }
        int id = 1;
        for (Vehicle v : data.vehicles) {
            for (Point p : v.points) {
                if (p.ago != null) {
                    p.at = startMillis - p.ago * 60000L;
                } else {
                    String[] hms = p.time.split(":");
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(startMillis);
                    c.add(Calendar.DAY_OF_MONTH, p.day);
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
                    c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
                    c.set(Calendar.SECOND, hms.length > 2 ? Integer.parseInt(hms[2]) : 0);
                    c.set(Calendar.MILLISECOND, 0);
                    p.at = c.getTimeInMillis();
                }
            }
            v.points.sort(Comparator.comparingLong(p -> p.at));
            for (Point p : v.points) {
                p.id = id++;
            }
        }
        return data;
    }
}
