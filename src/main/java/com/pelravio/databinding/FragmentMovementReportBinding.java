/*
 * Gives typed access to the views of the fragment_movement_report layout: a date-selection header,
 * a list with its swipe layout and container, and a no-records layout. Every inflate and bind
 * overload ends in a DataBindingUtil call with this layout id, and the result is cast to this
 * type. Overloads without a component argument fall back to DataBindingUtil's default component.
 * The constructor receives views that have already been located and registers the two included
 * bindings as children.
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

/**
 * Base binding for the fragment_movement_report layout. dateselectmove and llNorecords are
 * bindings for included layouts rather than plain views.
 */
public abstract class FragmentMovementReportBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderDateSelectionBinding dateselectmove;

  @NonNull
  public final LinearLayout llMovementReport;

  @NonNull
  public final NoRecordFoundLayoutBinding llNorecords;

  @NonNull
  public final LuRecyclerView rvMovementReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The local field count is passed straight to the base class; the concrete subclass passes 2,
   * one for each included binding it observes.
   */
  protected FragmentMovementReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderDateSelectionBinding dateselectmove, LinearLayout llMovementReport,
      NoRecordFoundLayoutBinding llNorecords, LuRecyclerView rvMovementReport,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is assigned before it is registered, because setContainedBinding is given the
    // field's value.
    this.dateselectmove = dateselectmove;
    // Registers the included header as a child of this binding, so its rebind requests go
    // through this binding.
    setContainedBinding(this.dateselectmove);
    this.llMovementReport = llMovementReport;
    this.llNorecords = llNorecords;
    // Same child registration for the no-records layout.
    setContainedBinding(this.llNorecords);
    this.rvMovementReport = rvMovementReport;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentMovementReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No component was given, so DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMovementReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, the root view still gets layout params from
    // root but is not added to it, which is how a fragment's view is usually inflated.
    return (FragmentMovementReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_movement_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMovementReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMovementReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Always inflates detached, with no parent.
    return (FragmentMovementReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_movement_report, null, false, component);
  }

  public static FragmentMovementReportBinding bind(@NonNull View view) {
    // No component was given, so DataBindingUtil's default component is used, as in the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMovementReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_movement_report layout.
    return (FragmentMovementReportBinding)bind(component, view, R.layout.fragment_movement_report);
  }
}
