/*
 * Keeps direct references to the five header views so callers use them without looking them up,
 * and sends every way of creating the binding through DataBindingUtil with the
 * layout_header_date_selection id. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
 * LayoutHeaderDateSelectionBindingImpl maps the views and hands them to the protected constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelravio.R;
import com.pelravio.view.CustomTextView;

/**
 * Abstract holder for layout_header_date_selection, the start and end date header of the
 * report screens.
 */
public abstract class LayoutHeaderDateSelectionBinding extends ViewDataBinding {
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
   * The parameter order must match the Impl's super call, which passes bindings[5] as ivSubmit,
   * [3] as llEndDate, [1] as llStartDate, [4] as tvEndDate and [2] as tvStartDate. If these
   * parameters are reordered without changing that call, views land in the wrong fields or the
   * casts fail.
   */
  protected LayoutHeaderDateSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSubmit, LinearLayout llEndDate, LinearLayout llStartDate,
      CustomTextView tvEndDate, CustomTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubmit = ivSubmit;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static LayoutHeaderDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set, so this behaves exactly like calling
    // the four-argument overload with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated header is added to root. The
    // cast holds only because the id passed is layout_header_date_selection.
    return (LayoutHeaderDateSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header_date_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated view is never attached to a parent.
    return (LayoutHeaderDateSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header_date_selection, null, false, component);
  }

  public static LayoutHeaderDateSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_header_date_selection, because the result is cast to this type.
   */
  public static LayoutHeaderDateSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutHeaderDateSelectionBinding)bind(component, view, R.layout.layout_header_date_selection);
  }
}
