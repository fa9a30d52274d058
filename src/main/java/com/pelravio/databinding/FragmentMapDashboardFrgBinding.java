/*
 * Supplies static factories that inflate or bind fragment_map_dashboard_frg and return the result
 * as this type. Each overload hands R.layout.fragment_map_dashboard_frg to DataBindingUtil, using
 * the default component when none is given. FragmentMapDashboardFrgBindingImpl calls the protected
 * constructor and passes no views.
 */
package com.pelravio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelravio.R;

/**
 * Typed holder for fragment_map_dashboard_frg. The layout only holds the map's fragment element,
 * which is not bound, so the root is the only view this binding knows.
 */
public abstract class FragmentMapDashboardFrgBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class;
   * FragmentMapDashboardFrgBindingImpl passes 0.
   */
  protected FragmentMapDashboardFrgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMapDashboardFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapDashboardFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller places the root.
    return (FragmentMapDashboardFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_map_dashboard_frg, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMapDashboardFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapDashboardFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is added to it.
    return (FragmentMapDashboardFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_map_dashboard_frg, root, attachToRoot, bindingComponent);
  }

  public static FragmentMapDashboardFrgBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMapDashboardFrgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_map_dashboard_frg layout, because the cast
    // depends on it.
    return (FragmentMapDashboardFrgBinding)bind(bindingComponent, view, R.layout.fragment_map_dashboard_frg);
  }
}
