/*
 * Abstract binding for no_record_found_layout that exposes its one id'd text view and offers
 * static factories. Each inflate overload without a component argument forwards to the matching
 * one with it, passing DataBindingUtil's default component; bind works the same way. The overloads
 * that do take a component pass the layout id to DataBindingUtil and cast the result to this type.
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
import com.pelravio.view.CustomTextView;

/**
 * Abstract holder for no_record_found_layout. The layout has a plain and a layout-v23 variant;
 * both hold the same views, so both Impls fill every field.
 */
public abstract class NoRecordFoundLayoutBinding extends ViewDataBinding {
  /**
   * Set once, from slot 1, by the concrete subclass's constructor.
   */
  @NonNull
  public final CustomTextView norecords;

  protected NoRecordFoundLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView norecords) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the concrete constructor must supply the view before the binding is
    // in use.
    this.norecords = norecords;
  }

  @NonNull
  public static NoRecordFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument form only in supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoRecordFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (NoRecordFoundLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.no_record_found_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoRecordFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoRecordFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the tree comes back unattached and without
    // layout params from a parent.
    return (NoRecordFoundLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.no_record_found_layout, null, false, component);
  }

  /**
   * Same as the two-argument bind, using DataBindingUtil's default component.
   */
  public static NoRecordFoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from no_record_found_layout, because the result is cast to this type.
   */
  public static NoRecordFoundLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (NoRecordFoundLayoutBinding)bind(component, view, R.layout.no_record_found_layout);
  }
}
