/*
 * Gives typed access to the three views with ids in layout/toolbar, plus the entry points that
 * create a binding for it. Each inflate overload funnels into DataBindingUtil.inflate with
 * R.layout.toolbar. Where the caller gives no component, the default one is filled in, and where
 * it gives no parent, null is used. The bind overloads wrap a view that already exists. A concrete
 * subclass such as ToolbarBindingImpl finds the views and passes them to the constructor, which
 * fills the final fields.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelravio.R;

/**
 * Abstract holder for the views of toolbar, the toolbar of the home screens. Besides the title it
 * carries the area type button.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAreaType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * ToolbarBindingImpl passes 0 for _localFieldCount. The views arrive already found, and since
   * the fields are final they are set only here.
   */
  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAreaType, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAreaType = ivAreaType;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view's layout attributes are not applied and nothing is
    // attached.
    return (ToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from toolbar, because the result is cast to this type.
   */
  public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
