/*
 * Holds typed references to the views of the stoppage report layout: a swipe-refresh list, summary
 * rows for vehicle, date and minimum, maximum and average stop time, and two included layouts that
 * carry their own bindings. Callers get an instance from one of the static inflate or bind
 * methods, which hand this layout resource to the data binding library. The library builds the
 * concrete subclass, and that subclass passes each view into the protected constructor. The fields
 * are final, so the view references stay fixed for the life of the binding.
 */
package com.pelravio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.pelravio.R;
import com.pelravio.view.CustomBoldTextView;
import com.pelravio.view.CustomTextView;

public abstract class FragmentStoppageReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAverage;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final NoRecordFoundLayoutBinding llNorecords;

  @NonNull
  public final LinearLayout llStoppageReport;

  @NonNull
  public final LayoutHeaderDateSelectionRouteBinding lldateroute;

  @NonNull
  public final LuRecyclerView rvStoppageReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvAvgStopTime;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvMaxStopTime;

  @NonNull
  public final CustomTextView tvMinStopTime;

  @NonNull
  public final CustomTextView tvStopTime;

  @NonNull
  public final CustomBoldTextView tvVehicleNo;

  /**
   * Takes the binding component, the root view, the count of locally observed fields and every
   * view in the layout. The views come in the order the concrete subclass casts them from its
   * mapped view array.
   */
  protected FragmentStoppageReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAverage, LinearLayout llDate, NoRecordFoundLayoutBinding llNorecords,
      LinearLayout llStoppageReport, LayoutHeaderDateSelectionRouteBinding lldateroute,
      LuRecyclerView rvStoppageReport, SwipeRefreshLayout swipeRefreshLayout,
      CustomTextView tvAvgStopTime, CustomTextView tvDate, CustomTextView tvMaxStopTime,
      CustomTextView tvMinStopTime, CustomTextView tvStopTime, CustomBoldTextView tvVehicleNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAverage = llAverage;
    this.llDate = llDate;
    this.llNorecords = llNorecords;
    // The included no-record layout is a binding itself, so registering it as contained ties it to
    // this binding and its rebinds are driven along with this one.
    setContainedBinding(this.llNorecords);
    this.llStoppageReport = llStoppageReport;
    this.lldateroute = lldateroute;
    // Same registration for the included date and route header, which is the other nested binding.
    setContainedBinding(this.lldateroute);
    this.rvStoppageReport = rvStoppageReport;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAvgStopTime = tvAvgStopTime;
    this.tvDate = tvDate;
    this.tvMaxStopTime = tvMaxStopTime;
    this.tvMinStopTime = tvMinStopTime;
    this.tvStopTime = tvStopTime;
    this.tvVehicleNo = tvVehicleNo;
  }

  @NonNull
  public static FragmentStoppageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoppageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentStoppageReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_stoppage_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoppageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoppageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view is returned detached and the inflater applies no parent layout
    // params to it.
    return (FragmentStoppageReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_stoppage_report, null, false, component);
  }

  public static FragmentStoppageReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStoppageReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding for an already inflated view of this layout; the cast expects the view
    // to be this layout's root.
    return (FragmentStoppageReportBinding)bind(component, view, R.layout.fragment_stoppage_report);
  }
}
