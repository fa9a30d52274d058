/*
 * Static helpers used across the app's screens: parsing and reformatting date text, date pickers,
 * alerts and toasts, keyboard control, a network check, map marker icons, reverse geocoding,
 * version comparison and screen size. Most methods take everything they need as arguments. A few
 * keep state in static fields: the last date picker shown, the last map marker placed and the last
 * geocoder result, so each call replaces what an earlier call left there. The vehicle options
 * dialog writes the chosen vehicle to Preferences, then hands that vehicle and a report title to
 * startIntentActivity, which opens HomeMoreDialogActivity.
 */
package com.pelravio.common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelravio.R;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.home.adapter.HomeAdapter;
import com.pelravio.home.model.VehicleDetailBean;
import com.pelravio.view.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Shared by every getAddresGeocoder call; a new instance is created on each call.
     */
    private static Geocoder geocoder;
    /**
     * Result of the latest getAddresGeocoder lookup; it is reset to null at the start of each
     * call, so a failed lookup never returns an older result.
     */
    private static List<Address> addresses;

    /**
     * Public one-element arrays that start at a fixed coordinate; callers can overwrite element 0
     * in place without replacing the array.
     */
    public static double[] latitude = {18.962958};
    public static double[] longitude = {72.846378};

    /**
     * Slots in the two-element array returned by getScreenSize.
     */
    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;

    /**
     * Marker placed by the latest completed loadMarkerIcon load; each new load removes it before
     * adding its replacement.
     */
    private static Marker markerPin;

    /**
     * Holds whichever of the three date-picker methods ran last, so a later call replaces the
     * reference to an earlier dialog.
     */
    public static DatePickerDialog dialog;

    /**
     * fontType is a path inside the app's assets folder; createFromAsset throws if no font file is
     * found there.
     */
    public static Typeface SetCustomFont(String fontType, Context _context) {
        return Typeface.createFromAsset(_context.getAssets(), fontType);
    }

    public static void ShowToast(final Context _context, final String msg) {
        Toast.makeText(_context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmpty(CharSequence str) {
        // The literal text "null" in any letter case also counts as empty, so placeholder strings
        // from a data source are treated like missing values.
        return TextUtils.isEmpty(str) || str.toString().equalsIgnoreCase("null");
    }

    public static final boolean isValidEmail(CharSequence target) {
        // Null and empty input return false without running the pattern.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static void hideKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // The view only supplies a window token; any view in the focused window hides the
        // keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Returns true only when the mobile or Wi-Fi network info reports connected or connecting. A
     * null context returns false and shows nothing. When isAlert is set and the context is an
     * Activity, an alert is posted to the UI thread, and its OK button finishes that activity if
     * isFinish is set.
     */
    public static boolean isNetworkAvailable(@Nullable Context con, boolean isAlert,
                                             boolean isFinish) {
        boolean isAvailable = false;
        if (con != null) {
            final Context context = con;
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo mobileNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean isMobileAvailable = false, isWifiAvailable = false, isMobileConnected = false, isWifiConnected = false;
                if (mobileNetwork != null) {
                    isMobileAvailable = mobileNetwork.isAvailable();
                }
                if (wifiNetwork != null) {
                    isWifiAvailable = wifiNetwork.isAvailable();
                }

                // Connection state is read only when at least one network reports available;
                // otherwise both connected flags stay false.
                if (isWifiAvailable || isMobileAvailable) {

                    if (mobileNetwork != null) {
                        isMobileConnected = mobileNetwork.isConnectedOrConnecting();
                    }
                    if (wifiNetwork != null) {
                        isWifiConnected = wifiNetwork.isConnectedOrConnecting();
                    }

                }
                if (isMobileConnected || isWifiConnected) {
                    isAvailable = true;
                } else {
                    isAvailable = false;
                }
            }
            // The theme is set before the alert is built, so the dialog picks up the app's styling
            // even when a plain Context is passed.
            context.setTheme(R.style.AppTheme);
            if (!isAvailable) {
                if (isAlert) {
                    Log.v("TAG", "context : " + context.toString());
                    // A non-Activity context cannot host the dialog, so in that case the result is
                    // returned without any alert.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showAlertWithFinish((Activity) context, context.getString(
                                        R.string.app_name), context.getString(
                                        R.string.network_alert), isFinish);
                            }
                        });
                    }

                }
            }
        }

        return isAvailable;
    }

    /**
     * OK always dismisses the dialog; with isFinish set it also calls finish() on the host
     * activity, for example to close a screen that cannot work offline.
     */
    public static void showAlertWithFinish(final Activity context, String strTitle,
                                           String strMsg, final boolean isFinish) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,
                R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMsg);

        alertDialog.setPositiveButton(context.getString(
                R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isFinish) {
                    dialog.dismiss();
                    context.finish();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    public static void showAlert(@Nullable Activity activity, String strTitle, String strMsg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity,
                R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMsg);

        // A null listener lets the OK button simply dismiss the dialog.
        alertDialog.setPositiveButton(activity.getString(
                R.string.ok), null);

        alertDialog.show();
    }

    public static String getDateFormat(Calendar c, String format) {
        @SuppressWarnings("unused")
        DateFormat df = new DateFormat();
        // format uses Android's DateFormat pattern letters; for example "dd/MM/yyyy" on a Calendar
        // gives a day/month/year string.
        return android.text.format.DateFormat.format(format, c)
                .toString();
    }

    /**
     * Parses date with convertFormat and re-emits it in displayFormat, using the device locale and
     * time zone. For example "14:05" with "HH:mm" to "hh:mm a" gives "02:05 PM" in an English
     * locale. Any failure, including a parse error or a bad pattern, returns the empty string.
     */
    public static String getDateFormatData(String date, String convertFormat,
                                           String displayFormat) {
        try {
            java.text.DateFormat df = new SimpleDateFormat(convertFormat,
                    Locale.getDefault());
            df.setTimeZone(TimeZone.getDefault());
            Date d = df.parse(date);
            java.text.DateFormat df1 = new SimpleDateFormat(displayFormat,
                    Locale.getDefault());
            return df1.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return "";
    }

    public static void showDatePickerDialogStart(Context context,
                                                 final DatePickerDialog.OnDateSetListener myDateListener, int year,
                                                 int month, int day, Calendar fHiredDate) {
        // Each call creates a fresh dialog, and fHiredDate caps the latest day that can be picked.
        // month is zero-based, as with Calendar.MONTH.
        dialog = new DatePickerDialog(context, myDateListener, year, month, day);
        dialog.getDatePicker().setMaxDate(fHiredDate.getTimeInMillis());
        dialog.show();
    }

    public static void showDatePickerDialog(@Nullable Context context,
                                            final DatePickerDialog.OnDateSetListener myDateListener, int year,
                                            int month, int day, Calendar fHiredDate) {
        // Same behaviour as showDatePickerDialogStart: the upper bound comes from fHiredDate and
        // the result goes into the shared static dialog field.
        dialog = new DatePickerDialog(context, myDateListener, year, month, day);
        dialog.getDatePicker().setMaxDate(fHiredDate.getTimeInMillis());
        dialog.show();
    }

    public static void showDatePickerDialogEnd(Context _context,
                                               final DatePickerDialog.OnDateSetListener myDateListener, int year,
                                               int month, int day, Calendar fHiredDate) {
        // Same behaviour as the other two picker methods; the listener receives the picked year,
        // zero-based month and day.
        dialog = new DatePickerDialog(_context, myDateListener, year, month, day);
        dialog.getDatePicker().setMaxDate(fHiredDate.getTimeInMillis());
        dialog.show();
    }

    public static void getStringwithUnderline(CustomTextView cTV, String text) {
        SpannableString content = new SpannableString(text);
        // The span covers the whole text, so every character is underlined.
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        cTV.setText(content);
    }

    /**
     * Returns the input unchanged when it cannot be parsed with input_format, so callers always
     * get displayable text. If a pattern is invalid, the outer catch also returns the input.
     */
    public static String getTime(String date, String input_format, String output_format) {
        try {
            java.text.DateFormat inputFormat = new SimpleDateFormat(input_format,
                    Locale.getDefault());
            java.text.DateFormat outputFormat = new SimpleDateFormat(output_format,
                    Locale.getDefault());

            Date date_r = null;
            try {
                date_r = inputFormat.parse(date);
            } catch (ParseException e) {
            }
            if (date_r != null) {
                return outputFormat.format(date_r);
            } else {
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Expects text in the form "EEE MMM dd yyyy hh:mm aaa" and reformats it as "dd/MM/yyyy hh:mm
     * a", using the default locale for day and month names. A parse failure is caught here and
     * returns "" instead of throwing.
     */
    public static String getFormattedDateFromTimestamp(String timestampInSec)
            throws ParseException {
        java.text.DateFormat inputFormat = new SimpleDateFormat("EEE MMM dd yyyy hh:mm aaa");
        java.text.DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");

        Date date = null;
        try {
            date = inputFormat.parse(timestampInSec);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return outputFormat.format(date);
        } else {
            return "";
        }
    }

    /**
     * Both strings are parsed with Constants.DATE_FORMATE_DISPLAY. The result is true when
     * fromdate is earlier than or the same as todate. It is false when fromdate is later, or when
     * either string fails to parse.
     */
    public static boolean checkDates(String fromdate, String todate) {

        boolean b = false;
        SimpleDateFormat dfDate = new SimpleDateFormat(Constants.DATE_FORMATE_DISPLAY);

        try {
            if (dfDate.parse(fromdate).before(dfDate.parse(todate))) {
                b = true;//If start date is before end date
            } else if (dfDate.parse(fromdate).equals(dfDate.parse(todate))) {
                b = true;//If two dates are equal
            } else {
                if (dfDate.parse(todate).after(dfDate.parse(fromdate))) {
                    b = true;//If end date is after the start date
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    public static boolean isAfterDate(String todayDate, String changeLastTripDate) {

        // Starts as true, so the result stays true when either string fails to parse.
        boolean isAfterDate = true;
        SimpleDateFormat dfDate = new SimpleDateFormat(Constants.DATE_FORMATE_DISPLAY);

        try {
            // Only a changeLastTripDate strictly later than todayDate gives false; the same day
            // gives true.
            if (dfDate.parse(changeLastTripDate).after(dfDate.parse(todayDate))) {
                isAfterDate = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfterDate;
    }

    /**
     * Returns "" for null, empty or the exact words "null", "Null" and "NULL", and otherwise the
     * input unchanged. Whitespace is not removed, so "  x " is returned as it is.
     */
    public static String getTrimmedString(String str) {
        if (str == null)
            return "";

        if (str.equals("null") || str.equals("Null") || str.equals("NULL"))
            return "";
        if (str.equals(""))
            return "";

        return str;
    }

    public static void getDialogTitle(TextView tvTitle, String title) {
        String trimmedTitle = getTrimmedString(title);
        // A blank or placeholder title leaves whatever text the view already shows.
        if (!trimmedTitle.equals("")) {
            tvTitle.setText(title);
        }
    }

    /**
     * Glide loads the image at url as a 50 by 50 bitmap on its own schedule, turns it into the
     * icon of marker, then swaps out the previously placed pin. Because loading finishes later,
     * the value returned is whatever markerPin held when the call was made: the pin from an
     * earlier completed load, or null before any.
     */
    public static Marker loadMarkerIcon(final Activity _context, final MarkerOptions marker,
                                        final String url, final GoogleMap googleMap) {
        Glide.with(_context).asBitmap()
                .load(url).into(new SimpleTarget<Bitmap>(50, 50) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDescriptor generatedIcon = BitmapDescriptorFactory.fromBitmap(resource);
                marker.icon(generatedIcon);
                //Remove the previous marker and add the new one
                if (markerPin != null) {
                    markerPin.remove();
                }
                markerPin = googleMap.addMarker(marker);
            }
        });
        return markerPin;
    }

    public static void OnItemClickMore(Activity _context, HomeAdapter adapter, int position) {
        // The dialog is sized to 90% of the screen width, for example 972 pixels on a
        // 1080-pixel-wide screen, with its height wrapping the content.
        final int width = _context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialogAddTrip = new Dialog(_context, R.style.dialog_theme);
        // The no-title feature must be requested before setContentView; requesting it afterwards
        // throws.
        dialogAddTrip.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAddTrip.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogAddTrip.setContentView(R.layout.dialog_more_option);
        dialogAddTrip.getWindow().setLayout((int) (width * .90), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogAddTrip.show();
        // Both cancel flags are set after show(), so a tap outside or the back key dismisses the
        // dialog.
        dialogAddTrip.setCancelable(true);
        dialogAddTrip.setCanceledOnTouchOutside(true);

        TextView tvTitle = (TextView) dialogAddTrip.findViewById(R.id.tvTitle);
        tvTitle.setText(_context.getString(R.string.title_select_more));
        ImageButton ibtnClose = (ImageButton) dialogAddTrip.findViewById(R.id.ibtnClose);
        TextView tvStoppageReport = (TextView) dialogAddTrip.findViewById(R.id.tvStoppageReport);
        TextView tvdistancereport = (TextView) dialogAddTrip.findViewById(R.id.tvdistancereport);
        TextView tvMovementReport = (TextView) dialogAddTrip.findViewById(R.id.tvMovementReport);
        TextView tvTravelHistory = (TextView) dialogAddTrip.findViewById(R.id.tvTravelHistory);
        TextView tvRouteReplay = (TextView) dialogAddTrip.findViewById(R.id.tvRouteReplay);
        TextView tvLiveTracking = (TextView) dialogAddTrip.findViewById(R.id.tvLiveTracking);

        // position must be a valid index into the adapter's current list, or get throws.
        VehicleDetailBean bean = adapter.getDataList().get(position);

        // The selected vehicle is saved to Preferences as soon as the dialog opens, whether or not
        // an option is chosen.
        Preferences.setDialogVehicleId(bean.getVehicle_id());
        Preferences.setVehicleDialogTitle(bean.getVehicle_no());

        // Each option closes the dialog first, then opens the details screen with a title string
        // that tells it which report to show.
        tvStoppageReport.setOnClickListener(view -> {
            dialogAddTrip.dismiss();
            startIntentActivity(_context, bean, _context.getString(R.string.title_stoppage));
        });

        tvdistancereport.setOnClickListener(view -> {
            dialogAddTrip.dismiss();
            startIntentActivity(_context, bean, _context.getString(R.string.title_distance));
        });

        tvMovementReport.setOnClickListener(view -> {
            dialogAddTrip.dismiss();
            startIntentActivity(_context, bean, _context.getString(R.string.title_movement));
        });

        tvTravelHistory.setOnClickListener(view -> {
            dialogAddTrip.dismiss();
            startIntentActivity(_context, bean, _context.getString(R.string.title_travel));
        });

        tvRouteReplay.setOnClickListener(view -> {
            dialogAddTrip.dismiss();
            startIntentActivity(_context, bean, _context.getString(R.string.title_route));
        });

        tvLiveTracking.setOnClickListener(view -> {
            dialogAddTrip.dismiss();
            startIntentActivity(_context, bean, _context.getString(R.string.title_tracking));
        });

        ibtnClose.setOnClickListener(view -> dialogAddTrip.dismiss());
    }

    /**
     * The target activity reads the vehicle id, vehicle number and report title from these three
     * Constants keys.
     */
    public static void startIntentActivity(Activity _context, VehicleDetailBean bean,
                                           String intentForFragment) {
        Intent intent = new Intent(_context, HomeMoreDialogActivity.class);
        intent.putExtra(Constants.SELECTED_VEHICLE_ID, bean.getVehicle_id());
        intent.putExtra(Constants.VEHICLE_TITLE, bean.getVehicle_no());
        intent.putExtra(Constants.FRAGMENT, intentForFragment);
        _context.startActivity(intent);
    }

    /**
     * Returns the first address line of the first match, or "" when the lookup throws, returns
     * null or finds nothing. Geocoder performs the lookup synchronously, so the calling thread
     * waits for the result.
     */
    public static String getAddresGeocoder(Activity _context, Double kLatitude, Double kLongitude) {

        addresses = null;
        try {
            geocoder = new Geocoder(_context, Locale.getDefault());
            addresses = geocoder.getFromLocation(kLatitude, kLongitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        return addresses.get(0).getAddressLine(0);
    }

    /**
     * Whether online names a later version than current. The dot-separated parts are compared as
     * numbers, so "1.10" is after "1.9" and "1.2.3" after "1.2"; a part counts by its leading
     * digits, and as 0 without any.
     */
    public static boolean isNewerVersion(String current, String online) {
        String[] c = current.split("\\."), o = online.split("\\.");
        for (int i = 0; i < Math.max(c.length, o.length); i++) {
            // The comparison ends at the first differing part. For "1.2" against "1.10", part 0
            // gives 1 - 1 = 0 and part 1 gives 10 - 2 = 8, so the result is true. "2.0" against
            // "2" never differs and returns false.
            long d = versionPart(o, i) - versionPart(c, i);
            if (d != 0)
                return d > 0;
        }
        return false;
    }

    private static long versionPart(String[] parts, int i) {
        // A missing part becomes "", and the regex drops everything from the first non-digit
        // onward. For example "3beta" becomes "3" and "rc1" becomes "". More than 18 digits can
        // overflow long and make parseLong throw.
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Tries three sources in turn and uses a later one only while width or height is still 0. If
     * all of them report 0, the zeros are returned.
     */
    public static int[] getScreenSize(Context context) {
        int[] dimensions = new int[2];
        dimensions[WIDTH_INDEX] = 0;
        dimensions[HEIGHT_INDEX] = 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Try to get the screen size with display.getSize()
        Point size = new Point();
        display.getSize(size);
        dimensions[WIDTH_INDEX] = size.x;
        dimensions[HEIGHT_INDEX] = size.y;
        if (!isScreenSizeRetrieved(dimensions)) {
            // If unknown, try to use DisplayMetrics
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            dimensions[WIDTH_INDEX] = dm.widthPixels;
            dimensions[HEIGHT_INDEX] = dm.heightPixels;
        }
        if (!isScreenSizeRetrieved(dimensions)) {
            // Otherwise use deprecated methods.
            dimensions[WIDTH_INDEX] = display.getWidth();
            dimensions[HEIGHT_INDEX] = display.getHeight();
        }

        return dimensions;
    }

    private static boolean isScreenSizeRetrieved(int[] dimensions) {
        // Both values must be non-zero; a single zero counts as not retrieved.
        return dimensions[WIDTH_INDEX] != 0 && dimensions[HEIGHT_INDEX] != 0;
    }

    /**
     * Each result starts with a space so it can be appended directly after other text.
     */
    public static String getSmsTodayYestFromMilli(long timeInMilli) {


        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(timeInMilli);
        Calendar now = Calendar.getInstance();

        // Same day, month and year as now gives " today at " followed by the time, for example "
        // today at 3:07 PM".
        if (now.get(Calendar.DATE) == smsTime.get(Calendar.DATE) &&
                now.get(Calendar.MONTH) == smsTime.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return " today at " + android.text.format.DateFormat.format("h:mm aa", smsTime);
        } else if (now.get(Calendar.DATE) - smsTime.get(Calendar.DATE) == 1 &&
                now.get(Calendar.MONTH) == smsTime.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return " yesterday at " + android.text.format.DateFormat.format("h:mm aa", smsTime);
        } else {
            return " date : " + android.text.format.DateFormat.format("dd/MM/yyyy hh:mm aa", smsTime);
        }
    }
}
