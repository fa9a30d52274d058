/*
 * Holds typed references to the tracking-log layout: a start date row with its icon and text, a
 * submit icon, a swipe-refresh list, an included no-record layout, and a bindable handler of the
 * fragment type. The static inflate and bind methods pass this layout's resource to the data
 * binding library, which builds the concrete subclass. That subclass casts its mapped views into
 * the protected constructor and implements setHandler. getHandler returns whatever the subclass
 * last stored.
 */
package com.pelravio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.pelravio.R;
import com.pelravio.trackinglogs.fragment.TrackinglogsFragment;
import com.pelravio.view.CustomTextView;

public abstract class FragmentTrackingLogsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final NoRecordFoundLayoutBinding llNorecords;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llTravelHistory;

  @NonNull
  public final LuRecyclerView rvTrackinglog;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvStartDate;

  /**
   * Marked bindable so the library assigns it a variable id; it stays null until setHandler stores
   * a value.
   */
  @Bindable
  protected TrackinglogsFragment mHandler;

  /**
   * The views arrive in the order the concrete subclass casts them from its mapped array. Only the
   * include needs to be registered as contained.
   */
  protected FragmentTrackingLogsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStartDate, ImageView ivSubmit, NoRecordFoundLayoutBinding llNorecords,
      LinearLayout llStartDate, LinearLayout llTravelHistory, LuRecyclerView rvTrackinglog,
      SwipeRefreshLayout swipeRefreshLayout, CustomTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartDate = ivStartDate;
    this.ivSubmit = ivSubmit;
    this.llNorecords = llNorecords;
    // Links the included binding to this one, so it is rebound along with it.
    setContainedBinding(this.llNorecords);
    this.llStartDate = llStartDate;
    this.llTravelHistory = llTravelHistory;
    this.rvTrackinglog = rvTrackinglog;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing a handler triggers any
   * rebind.
   */
  public abstract void setHandler(@Nullable TrackinglogsFragment Handler);

  @Nullable
  public TrackinglogsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentTrackingLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackingLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The view is attached to root only when attachToRoot is true. Root may be null, and then
    // nothing is attached.
    return (FragmentTrackingLogsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_logs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrackingLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackingLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, so no parent layout params are applied to the root view.
    return (FragmentTrackingLogsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_logs, null, false, component);
  }

  public static FragmentTrackingLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTrackingLogsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root view of this layout and casts the library's result to this type.
    return (FragmentTrackingLogsBinding)bind(component, view, R.layout.fragment_tracking_logs);
  }
}
