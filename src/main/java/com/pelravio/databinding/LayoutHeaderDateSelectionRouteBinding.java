/*
 * Holds direct references to the route header's six views, the date pickers plus the idle time
 * field, and routes every way of creating the binding through DataBindingUtil with the
 * layout_header_date_selection_route id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 * LayoutHeaderDateSelectionRouteBindingImpl maps the views and passes them to the protected
 * constructor, and the fields stay fixed after that.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelravio.R;
import com.pelravio.view.CustomTextView;

/**
 * Abstract holder for layout_header_date_selection_route: the date header plus the idle time
 * field.
 */
public abstract class LayoutHeaderDateSelectionRouteBinding extends ViewDataBinding {
  /**
   * This is the one field beyond the five that LayoutHeaderDateSelectionBinding has; that class
   * has no idle time view.
   */
  @NonNull
  public final EditText edtidletime;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvStartDate;

  /**
   * The Impl passes bindings[5] as edtidletime, [6] as ivSubmit, [3] as llEndDate, [1] as
   * llStartDate, [4] as tvEndDate and [2] as tvStartDate. These slot numbers differ from those of
   * the plain date header, where ivSubmit is slot 5, so indices cannot be copied between the two
   * Impls.
   */
  protected LayoutHeaderDateSelectionRouteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtidletime, ImageView ivSubmit, LinearLayout llEndDate,
      LinearLayout llStartDate, CustomTextView tvEndDate, CustomTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtidletime = edtidletime;
    this.ivSubmit = ivSubmit;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static LayoutHeaderDateSelectionRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderDateSelectionRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the header is not added
    // to it. The cast depends on passing the route layout id.
    return (LayoutHeaderDateSelectionRouteBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header_date_selection_route, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderDateSelectionRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderDateSelectionRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated view is never attached to a parent.
    return (LayoutHeaderDateSelectionRouteBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header_date_selection_route, null, false, component);
  }

  public static LayoutHeaderDateSelectionRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_header_date_selection_route, because the result is cast to this
   * type.
   */
  public static LayoutHeaderDateSelectionRouteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutHeaderDateSelectionRouteBinding)bind(component, view, R.layout.layout_header_date_selection_route);
  }
}
