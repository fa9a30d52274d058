/*
 * Exposes the toolbar and its title view of toolbar_activity to callers. Every inflate and bind
 * path passes the toolbar_activity id to DataBindingUtil, and overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). A subclass passes the two views to the protected
 * constructor, which sets them once.
 */
package com.pelravio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelravio.R;

/**
 * Abstract holder for the views of toolbar_activity, the plain toolbar of the inner screens.
 */
public abstract class ToolbarActivityBinding extends ViewDataBinding {
  /**
   * The type is the support-library Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the toolbar before the title, because the two arguments are matched by
   * position.
   */
  protected ToolbarActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the toolbar is added to root. Otherwise
    // root, when given, only supplies layout parameters.
    return (ToolbarActivityBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated view is never attached to a parent.
    return (ToolbarActivityBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_activity, null, false, component);
  }

  public static ToolbarActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from toolbar_activity, because the result is cast to this type.
   */
  public static ToolbarActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ToolbarActivityBinding)bind(component, view, R.layout.toolbar_activity);
  }
}
