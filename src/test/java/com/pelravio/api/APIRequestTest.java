/*
 * Checks APIRequest's sign-in, vehicle-list and distance-report calls end to end, starting the
 * tracker server through TrackerTestSupport before each test. Each test builds a request, passes a
 * Reply as the callback and then blocks in Reply.await. await runs the main looper until a
 * callback arrives and fails on no reply, on a failure callback or on a reply off the main thread.
 * It returns the success object, which the test casts to the reply type it expects. The sign-in
 * and fleet values asserted are the server's seed data.
 */
package com.pelravio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelravio.TrackerTestSupport;
import com.pelravio.api.Request.DistanceReportRequest;
import com.pelravio.api.Request.LoginRequest;
import com.pelravio.api.Request.VehicleDetailsRequest;
import com.google.gson.Gson;
import com.pelravio.api.Response.LoginDataResponse;
import com.pelravio.api.Response.TravelHistoryResponse;
import com.pelravio.api.Response.VehicleDataResponse;
import com.pelravio.api.Response.VehicleDetailsResponse;
import com.pelravio.common.Constants;
import com.pelravio.distancereport.model.DistanceReportMain;
import com.pelravio.distancereport.model.DistanceReportsData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** APIRequest against the tracker server stand-in, with the seed data of tracker-data.json. */
@RunWith(RobolectricTestRunner.class)
public class APIRequestTest {

    /** Records the callback APIRequest makes and the thread it made it on. */
    private static final class Reply implements ResponseCallback {
        /**
         * Only one of success and failure is expected to be set; await asserts that failure stays
         * null, so a failure reply fails the test with its value in the message.
         */
        Object success;
        Object failure;
        /**
         * Set last in arrived, so once await sees done, the reply field and onMainThread are
         * already written.
         */
        boolean done;
        boolean onMainThread;

        @Override
        public void responseSuccessCallBack(Object response) {
            success = response;
            arrived();
        }

        @Override
        public void responseFailCallBack(Object response) {
            failure = response;
            arrived();
        }

        private void arrived() {
            // Compares the calling thread's looper with the main looper, so the test records
            // whether APIRequest posted the reply back to the UI thread; await asserts this.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        /**
         * Idles the main looper until done turns true, for at most 20000 ms, so callbacks posted
         * to that looper can run. The three checks run in order: no reply, then failure, then
         * wrong thread. The caller casts the result, so a reply of an unexpected type fails with
         * ClassCastException.
         */
        Object await() {
            assertTrue("no callback", TrackerTestSupport.idleMainLooperUntil(() -> done, 20000));
            assertNull("failure: " + failure, failure);
            assertTrue("callback off the main thread", onMainThread);
            return success;
        }
    }

    @Before
    public void setUp() {
        // Runs before every test, so each request below has a server to reach.
        TrackerTestSupport.startServer();
    }

    /**
     * Only the user name and password vary between tests; the OS flag, token and device fields are
     * fixed values every sign-in sends.
     */
    private static LoginRequest login(String userName, String password) {
        LoginRequest request = new LoginRequest();
        request.setUser_name(userName);
        request.setPassword(password);
        request.setOs_flag("2");
        request.setIpaddress("test-token");
        request.setDevice("mobile");
        return request;
    }

    @Test
    public void signInAccepted() {
        Reply reply = new Reply();
        new APIRequest().getLogin(login("plant", "plant123"), reply);

        LoginDataResponse response = (LoginDataResponse) reply.await();
        // A successful sign-in has the integer status 1 and a non-empty user log id, alongside the
        // seed user's id, type, name and company.
        assertEquals(1, response.getStatus());
        assertEquals("2", response.getData().getUserid());
        assertEquals("plant_manager", response.getData().getUsertype());
        assertEquals("Ravi Deshmukh", response.getData().getName());
        assertEquals("1", response.getData().getCompanyid());
        assertFalse(response.getData().getUserlogid().isEmpty());
    }

    @Test
    public void signInRefusedWithMessage() {
        Reply reply = new Reply();
        // A wrong password still arrives through the success callback, since await fails on any
        // failure callback; the refusal is shown by status 0, no data and the server's message.
        new APIRequest().getLogin(login("plant", "wrong"), reply);

        LoginDataResponse response = (LoginDataResponse) reply.await();
        assertEquals(0, response.getStatus());
        assertNull(response.getData());
        assertEquals("Invalid user name or password", response.getMessage());
    }

    @Test
    public void runningVehiclesWithTheSixCounts() {
        VehicleDetailsRequest request = new VehicleDetailsRequest();
        request.setUser_id("2");
        request.setOffset("0");
        // Offset "0" and limit "0" are sent for the whole list; the constant passed to
        // getVehicleData selects the running list.
        request.setLimit("0");
        Reply reply = new Reply();
        new APIRequest().getVehicleData(request, reply, Constants.RUNNING_VEHICLE);

        // The list holds only the running vehicle, but the counts cover the whole fleet: total 5
        // equals 1 running + 1 idle + 1 no comm + 1 maintenance + 1 power off.
        VehicleDataResponse response = (VehicleDataResponse) reply.await();
        assertEquals("1", response.getStatus());
        assertEquals(1, response.getData().getVehicle_details().size());
        VehicleDetailsResponse.VehicleInfo vehicle = response.getData().getVehicle_details().get(0);
        assertEquals("MH12AB1234", vehicle.getVehicleno());
        assertEquals(Constants.RUNNING_STATE, vehicle.getVehiclestatus());
        VehicleDetailsResponse.CountsBean counts = response.getData().getCounts();
        assertEquals("5", counts.getTotal_vehicle_count());
        assertEquals("1", counts.getRunning_vehicle_count());
        assertEquals("1", counts.getIdle_vehicle_count());
        assertEquals("1", counts.getNo_comma_vehicle_count());
        assertEquals("1", counts.getMaintenance_vehicle_count());
        assertEquals("1", counts.getPoweroff_vehicle_count());
    }

    /** Replies pass between screens as Serializable extras, rows and counts included. */
    @Test
    public void repliesWithRowsSerialize() throws Exception {
        VehicleDetailsRequest request = new VehicleDetailsRequest();
        request.setUser_id("1");
        request.setOffset("0");
        request.setLimit("0");
        Reply reply = new Reply();
        // User "1" with TOTAL_VEHICLE, so the reply carries rows and counts.
        new APIRequest().getVehicleData(request, reply, Constants.TOTAL_VEHICLE);
        VehicleDataResponse vehicles = (VehicleDataResponse) reply.await();
        // The travel reply is parsed by Gson from a fixed JSON string, so its row type is included
        // without a server call.
        TravelHistoryResponse travel = new Gson().fromJson(
                "{\"status\":\"1\",\"data\":[{\"vehicleno\":\"MH12AB1234\",\"harshmaneuvering\":0}]}", TravelHistoryResponse.class);

        // writeObject throws NotSerializableException if any object reachable from the reply is
        // not Serializable; the test passes only if both writes complete.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(vehicles);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(travel);
    }

    @Test
    public void distanceReportOfYesterday() {
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(Constants.DATE_FORMATE, Locale.US);
        String today = format.format(day.getTime());
        // Calendar.add rolls across month and year ends: on the first of a month, yesterday
        // becomes the last day of the month before.
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = format.format(day.getTime());
        DistanceReportRequest request = new DistanceReportRequest();
        request.setUser_id("1");
        request.setVehicle_id("103");
        request.setStart_date(yesterday);
        // The range runs from yesterday to today, yet one row dated yesterday is expected, so
        // today contributes no row for vehicle 103.
        request.setEnd_date(today);
        Reply reply = new Reply();
        new APIRequest().getDistanceReport(request, reply);

        DistanceReportMain response = (DistanceReportMain) reply.await();
        assertEquals(1, response.getStatus());
        assertEquals(1, response.getData().size());
        DistanceReportsData row = response.getData().get(0);
        assertEquals("MH14EF9012", row.getVehicleno());
        // The row date is compared with the same formatted string sent as the start date, so the
        // server's date format must match Constants.DATE_FORMATE.
        assertEquals(yesterday, row.getTrack_date());
        assertEquals("76.38", row.getDistance());
        assertEquals("53", row.getMax_speed());
        assertEquals("01:45:00", row.getTravel_period());
        assertEquals("00:30:00", row.getStoppage_period());
    }
}
