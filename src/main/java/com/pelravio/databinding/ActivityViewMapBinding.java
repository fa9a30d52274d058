/*
 * Exposes the map screen's included toolbar as a typed child binding and offers static factories
 * that inflate or bind activity_view_map. Each factory hands R.layout.activity_view_map to
 * DataBindingUtil, using the default component when none is given, and casts the result.
 * ActivityViewMapBindingImpl fills rlMain through the protected constructor.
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
 * Abstract holder for activity_view_map. Its only exposed member is the included toolbar
 * binding.
 */
public abstract class ActivityViewMapBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar_activity layout rather than a plain view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarActivityBinding rlMain;

  protected ActivityViewMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarActivityBinding rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMain = rlMain;
    // Links the included binding to this one as its containing binding, right after the field is
    // assigned.
    setContainedBinding(this.rlMain);
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated tree is added to root.
    return (ActivityViewMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_view_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return (ActivityViewMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_view_map, null, false, component);
  }

  public static ActivityViewMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_view_map, because the result is cast to this type.
   */
  public static ActivityViewMapBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityViewMapBinding)bind(component, view, R.layout.activity_view_map);
  }
}
