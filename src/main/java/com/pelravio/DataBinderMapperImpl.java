/*
 * Maps inflated layout resources to their generated binding classes and back. A static table turns
 * a resource layout id into a dense local code, and getDataBinder switches on that code and
 * compares the root view's tag string to choose which binding constructor to run. Tag strings map
 * back to layout ids through one nested holder, and binding variable ids map to names through a
 * second holder; each holder's table is filled when that holder class is first touched.
 * collectDependencies returns one further mapper from the library's baseAdapters package alongside
 * this one.
 */
package com.pelravio;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.pelravio.databinding.ActivityForgotPasswordBindingImpl;
import com.pelravio.databinding.ActivityHomeBindingImpl;
import com.pelravio.databinding.ActivityHomeMoreDialogBindingImpl;
import com.pelravio.databinding.ActivityLivetrackingBindingImpl;
import com.pelravio.databinding.ActivityLoginBindingImpl;
import com.pelravio.databinding.ActivityViewMapBindingImpl;
import com.pelravio.databinding.FragmentChangePasswordBindingImpl;
import com.pelravio.databinding.FragmentDistanceBindingImpl;
import com.pelravio.databinding.FragmentHomeBindingImpl;
import com.pelravio.databinding.FragmentMapDashboardFrgBindingImpl;
import com.pelravio.databinding.FragmentMapviewBindingImpl;
import com.pelravio.databinding.FragmentMovementReportBindingImpl;
import com.pelravio.databinding.FragmentRouteReplayBindingImpl;
import com.pelravio.databinding.FragmentSpeedmonitorBindingImpl;
import com.pelravio.databinding.FragmentStoppageInfoBindingImpl;
import com.pelravio.databinding.FragmentStoppageReportBindingImpl;
import com.pelravio.databinding.FragmentTrackingLogsBindingImpl;
import com.pelravio.databinding.FragmentTravelHistoryLayoutBindingImpl;
import com.pelravio.databinding.LayoutHeaderDateSelectionBindingImpl;
import com.pelravio.databinding.LayoutHeaderDateSelectionRouteBindingImpl;
import com.pelravio.databinding.NoRecordFoundLayoutBindingImpl;
import com.pelravio.databinding.NoRecordFoundLayoutBindingV23Impl;
import com.pelravio.databinding.ProgressBarLayoutBindingImpl;
import com.pelravio.databinding.ToolbarActivityBindingImpl;
import com.pelravio.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and overrides its lookup methods; every table is static and filled once
 * at class initialization, so instances carry no fields and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run 1 to 24 with no gaps, so 0 can mean "not found": SparseIntArray.get returns
     * 0 for a missing key, and getDataBinder relies on that through its > 0 check.
     */
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;
    private static final int LAYOUT_ACTIVITYHOME = 2;
    private static final int LAYOUT_ACTIVITYHOMEMOREDIALOG = 3;
    private static final int LAYOUT_ACTIVITYLIVETRACKING = 4;
    private static final int LAYOUT_ACTIVITYLOGIN = 5;
    private static final int LAYOUT_ACTIVITYVIEWMAP = 6;
    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 7;
    private static final int LAYOUT_FRAGMENTDISTANCE = 8;
    private static final int LAYOUT_FRAGMENTHOME = 9;
    private static final int LAYOUT_FRAGMENTMAPDASHBOARDFRG = 10;
    private static final int LAYOUT_FRAGMENTMAPVIEW = 11;
    private static final int LAYOUT_FRAGMENTMOVEMENTREPORT = 12;
    private static final int LAYOUT_FRAGMENTROUTEREPLAY = 13;
    private static final int LAYOUT_FRAGMENTSPEEDMONITOR = 14;
    private static final int LAYOUT_FRAGMENTSTOPPAGEINFO = 15;
    private static final int LAYOUT_FRAGMENTSTOPPAGEREPORT = 16;
    private static final int LAYOUT_FRAGMENTTRACKINGLOGS = 17;
    private static final int LAYOUT_FRAGMENTTRAVELHISTORYLAYOUT = 18;
    private static final int LAYOUT_LAYOUTHEADERDATESELECTION = 19;
    private static final int LAYOUT_LAYOUTHEADERDATESELECTIONROUTE = 20;
    private static final int LAYOUT_NORECORDFOUNDLAYOUT = 21;
    private static final int LAYOUT_PROGRESSBARLAYOUT = 22;
    private static final int LAYOUT_TOOLBAR = 23;
    private static final int LAYOUT_TOOLBARACTIVITY = 24;

    /**
     * Keys are resource layout ids and values are the local codes above; the initial capacity of
     * 24 equals the 24 entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Each layout gets exactly one local code here; no_record_found_layout also gets only one
        // even though it has two tag variants, because the variant is resolved later from the
        // view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_more_dialog, LAYOUT_ACTIVITYHOMEMOREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livetracking, LAYOUT_ACTIVITYLIVETRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_map, LAYOUT_ACTIVITYVIEWMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distance, LAYOUT_FRAGMENTDISTANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_dashboard_frg, LAYOUT_FRAGMENTMAPDASHBOARDFRG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mapview, LAYOUT_FRAGMENTMAPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movement_report, LAYOUT_FRAGMENTMOVEMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_replay, LAYOUT_FRAGMENTROUTEREPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speedmonitor, LAYOUT_FRAGMENTSPEEDMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stoppage_info, LAYOUT_FRAGMENTSTOPPAGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stoppage_report, LAYOUT_FRAGMENTSTOPPAGEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_logs, LAYOUT_FRAGMENTTRACKINGLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_history_layout, LAYOUT_FRAGMENTTRAVELHISTORYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_date_selection, LAYOUT_LAYOUTHEADERDATESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_date_selection_route, LAYOUT_LAYOUTHEADERDATESELECTIONROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_record_found_layout, LAYOUT_NORECORDFOUNDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_layout, LAYOUT_PROGRESSBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_activity, LAYOUT_TOOLBARACTIVITY);
    }

    /**
     * Builds the binding for a single root view: the layout id picks a case, the tag picks the
     * exact binding class, a wrong tag throws, and a layout id outside the table yields null
     * instead of an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id absent from the table get returns 0, so an unrelated layout skips the
        // whole block and falls straight through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view's tag is read; a view with no tag fails fast with a
            // RuntimeException because no binding class can be chosen without it.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal rather than on the tag, so a tag of any
            // type can be compared; a tag that is not an equal String fails the match and reaches
            // the IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                    // The tag must name this very layout: a root tagged "layout/activity_home_0"
                    // arriving with the forgot-password layout id is rejected here rather than
                    // bound to the wrong class.
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ActivityForgotPasswordBindingImpl(component, view);
                    }
                    // The message names the expected layout and echoes the tag received, so a
                    // mismatch between layout id and tag shows both sides in the exception.
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOMEMOREDIALOG: {
                    if ("layout/activity_home_more_dialog_0".equals(tag)) {
                        return new ActivityHomeMoreDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_more_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVETRACKING: {
                    if ("layout/activity_livetracking_0".equals(tag)) {
                        return new ActivityLivetrackingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_livetracking is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWMAP: {
                    if ("layout/activity_view_map_0".equals(tag)) {
                        return new ActivityViewMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_map is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new FragmentChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDISTANCE: {
                    if ("layout/fragment_distance_0".equals(tag)) {
                        return new FragmentDistanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_distance is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAPDASHBOARDFRG: {
                    if ("layout/fragment_map_dashboard_frg_0".equals(tag)) {
                        return new FragmentMapDashboardFrgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_map_dashboard_frg is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAPVIEW: {
                    if ("layout/fragment_mapview_0".equals(tag)) {
                        return new FragmentMapviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mapview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVEMENTREPORT: {
                    if ("layout/fragment_movement_report_0".equals(tag)) {
                        return new FragmentMovementReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movement_report is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROUTEREPLAY: {
                    if ("layout/fragment_route_replay_0".equals(tag)) {
                        return new FragmentRouteReplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_route_replay is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPEEDMONITOR: {
                    if ("layout/fragment_speedmonitor_0".equals(tag)) {
                        return new FragmentSpeedmonitorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speedmonitor is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOPPAGEINFO: {
                    if ("layout/fragment_stoppage_info_0".equals(tag)) {
                        return new FragmentStoppageInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stoppage_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOPPAGEREPORT: {
                    if ("layout/fragment_stoppage_report_0".equals(tag)) {
                        return new FragmentStoppageReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stoppage_report is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRACKINGLOGS: {
                    if ("layout/fragment_tracking_logs_0".equals(tag)) {
                        return new FragmentTrackingLogsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tracking_logs is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRAVELHISTORYLAYOUT: {
                    if ("layout/fragment_travel_history_layout_0".equals(tag)) {
                        return new FragmentTravelHistoryLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_travel_history_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHEADERDATESELECTION: {
                    if ("layout/layout_header_date_selection_0".equals(tag)) {
                        return new LayoutHeaderDateSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_header_date_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHEADERDATESELECTIONROUTE: {
                    if ("layout/layout_header_date_selection_route_0".equals(tag)) {
                        return new LayoutHeaderDateSelectionRouteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_header_date_selection_route is invalid. Received: " + tag);
                }
                case  LAYOUT_NORECORDFOUNDLAYOUT: {
                    // Two resource variants share this layout id: the "layout-v23" tag is tested
                    // first and builds the V23 binding, the plain "layout" tag builds the default
                    // binding, and any other tag throws.
                    if ("layout-v23/no_record_found_layout_0".equals(tag)) {
                        return new NoRecordFoundLayoutBindingV23Impl(component, view);
                    }
                    // Reached only when the v23 tag did not match; the order of the two checks
                    // does not matter for correctness since the tags differ, but each must lead to
                    // its own class.
                    if ("layout/no_record_found_layout_0".equals(tag)) {
                        return new NoRecordFoundLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_record_found_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSBARLAYOUT: {
                    if ("layout/progress_bar_layout_0".equals(tag)) {
                        return new ProgressBarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBAR: {
                    if ("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBARACTIVITY: {
                    if ("layout/toolbar_activity_0".equals(tag)) {
                        return new ToolbarActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is not in the table; callers get null and no exception, which
        // lets them try other mappers.
        return null;
    }

    /**
     * Multi-root variant: a null or empty array gives null, and for a known layout only the first
     * view's tag is tested for null; every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method, so a layout id outside the table skips the tag
        // check entirely and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to the resource layout id; null and unknown tags both give
     * 0, while for example "layout/toolbar_0" gives R.layout.toolbar.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // First access to sKeys loads InnerLayoutIdLookup and fills its map, so the table is built
        // only when a tag lookup is actually made.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
        // throwing a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup: 0 gives "_all", 1 gives
     * "handler", and any other id gives null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list with a new mapper instance on each call, so callers may keep or change the
     * list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the variable id-to-name table; its entries mirror the constants in BR, so a
     * variable added there needs a matching put here for names to resolve.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "handler");
        }
    }

    /**
     * Holder for the tag-to-layout table; it has 25 entries, one more than the 24 local codes,
     * because no_record_found_layout has two tags that map to one layout id.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

        static {
            // Every tag ends in "_0" and starts with its resource folder name, exactly matching
            // the literals compared in getDataBinder, so both tables must change together.
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_home_more_dialog_0", R.layout.activity_home_more_dialog);
            sKeys.put("layout/activity_livetracking_0", R.layout.activity_livetracking);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_view_map_0", R.layout.activity_view_map);
            sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            sKeys.put("layout/fragment_distance_0", R.layout.fragment_distance);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_map_dashboard_frg_0", R.layout.fragment_map_dashboard_frg);
            sKeys.put("layout/fragment_mapview_0", R.layout.fragment_mapview);
            sKeys.put("layout/fragment_movement_report_0", R.layout.fragment_movement_report);
            sKeys.put("layout/fragment_route_replay_0", R.layout.fragment_route_replay);
            sKeys.put("layout/fragment_speedmonitor_0", R.layout.fragment_speedmonitor);
            sKeys.put("layout/fragment_stoppage_info_0", R.layout.fragment_stoppage_info);
            sKeys.put("layout/fragment_stoppage_report_0", R.layout.fragment_stoppage_report);
            sKeys.put("layout/fragment_tracking_logs_0", R.layout.fragment_tracking_logs);
            sKeys.put("layout/fragment_travel_history_layout_0", R.layout.fragment_travel_history_layout);
            sKeys.put("layout/layout_header_date_selection_0", R.layout.layout_header_date_selection);
            sKeys.put("layout/layout_header_date_selection_route_0", R.layout.layout_header_date_selection_route);
            // Both variant tags resolve to the same layout id here; picking between the V23 and
            // default binding classes happens only in getDataBinder.
            sKeys.put("layout-v23/no_record_found_layout_0", R.layout.no_record_found_layout);
            sKeys.put("layout/no_record_found_layout_0", R.layout.no_record_found_layout);
            sKeys.put("layout/progress_bar_layout_0", R.layout.progress_bar_layout);
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
            sKeys.put("layout/toolbar_activity_0", R.layout.toolbar_activity);
        }
    }
}
