/*
 * Declares the abstract binding for fragment_distance, which exposes ten views with ids and a
 * nested binding for the included no-records layout. The inflate and bind overloads follow the
 * same pattern as the other bindings: the shorter ones supply
 * DataBindingUtil.getDefaultComponent(), and each cast depends on the layout id it passes. The
 * concrete subclass builds the views from a twelve-slot array and hands them to the protected
 * constructor, which also registers the nested binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.pelravio.R;
import com.pelravio.view.CustomTextView;

/**
 * Typed holder for fragment_distance. It holds eleven views, one of which is the included
 * no-records binding. It has no variables.
 */
public abstract class FragmentDistanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final LinearLayout llEndDate;

  /**
   * This is a nested binding, not a view, so its own views are reached through its fields. The
   * subclass invalidates it, checks it for pending work and rebinds it together with this binding.
   */
  @NonNull
  public final NoRecordFoundLayoutBinding llNorecords;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout lldistance;

  @NonNull
  public final LuRecyclerView rvdistanceHistory;

  /**
   * Bound from the view id swipe_refresh_layout, and the field name is its camel-case form.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvStartDate;

  /**
   * Parameters arrive in the order of the field names, and the subclass casts its bindings array
   * to match: ivEndDate is slot 6, ivStartDate slot 3, llNorecords slot 1 and tvStartDate slot 4.
   * Several parameters share a type, so a reordering would still compile but swap views.
   */
  protected FragmentDistanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEndDate, ImageView ivStartDate, ImageView ivSubmit,
      LinearLayout llEndDate, NoRecordFoundLayoutBinding llNorecords, LinearLayout llStartDate,
      LinearLayout lldistance, LuRecyclerView rvdistanceHistory,
      SwipeRefreshLayout swipeRefreshLayout, CustomTextView tvEndDate,
      CustomTextView tvStartDate) {
    // The subclass passes a local field count of 1, the slot through which llNorecords is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEndDate = ivEndDate;
    this.ivStartDate = ivStartDate;
    this.ivSubmit = ivSubmit;
    this.llEndDate = llEndDate;
    this.llNorecords = llNorecords;
    // The no-records layout is registered as a contained binding so that its rebind requests go
    // through this binding.
    setContainedBinding(this.llNorecords);
    this.llStartDate = llStartDate;
    this.lldistance = lldistance;
    this.rvdistanceHistory = rvdistanceHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, no parent layout params are applied to the root
    // view.
    return (FragmentDistanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_distance, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentDistanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_distance, root, attachToRoot, bindingComponent);
  }

  public static FragmentDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDistanceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_distance layout, because the cast
    // depends on it.
    return (FragmentDistanceBinding)bind(bindingComponent, view, R.layout.fragment_distance);
  }
}
