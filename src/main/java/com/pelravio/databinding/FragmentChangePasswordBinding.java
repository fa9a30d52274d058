/*
 * Declares the abstract binding for fragment_change_password, holding final references to its
 * button and three password fields. Callers create one with the inflate overloads, or attach one
 * to an existing view with bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(), and each one ends in a DataBindingUtil call whose result
 * is cast to this type. The concrete subclass in this package maps the inflated views and passes
 * them to the protected constructor.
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
import com.pelravio.view.CustomBoldButtonView;
import com.pelravio.view.CustomEdittextView;

/**
 * Typed holder for fragment_change_password. It has four views with ids, no included layouts and
 * no variables.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final CustomBoldButtonView btnChangePassword;

  @NonNull
  public final CustomEdittextView edtConfirmPassword;

  @NonNull
  public final CustomEdittextView edtNewPassword;

  @NonNull
  public final CustomEdittextView edtOldPassword;

  /**
   * The subclass passes views cast from its bindings array in this order: index 4 for the button,
   * then 3, 2 and 1 for the confirm, new and old fields. The three password fields share one type,
   * so a change in this order would still compile but point each field at the wrong view.
   */
  protected FragmentChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomBoldButtonView btnChangePassword,
      CustomEdittextView edtConfirmPassword, CustomEdittextView edtNewPassword,
      CustomEdittextView edtOldPassword) {
    // The subclass passes a local field count of 0, because this layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, no parent layout params are applied to the root
    // view.
    return (FragmentChangePasswordBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentChangePasswordBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_change_password layout, because the cast
    // depends on it.
    return (FragmentChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
  }
}
