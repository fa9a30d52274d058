/*
 * Gives typed access to the login layout's two input fields and its forgot-password text, and
 * offers static factories that inflate or bind that layout. Every factory overload ends in
 * DataBindingUtil with R.layout.activity_login, fills in the default binding component when the
 * caller passes none, and casts the result to this type. The view references arrive through the
 * protected constructor, which ActivityLoginBindingImpl calls after it has mapped the inflated
 * views.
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
import com.pelravio.view.CustomEdittextView;
import com.pelravio.view.CustomTextView;

/**
 * Abstract holder for activity_login. The login and forgot-password clicks are plain
 * android:onClick attributes handled by the activity, so they add no members here.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Password field, set once in the constructor from the mapped view and never reassigned.
   */
  @NonNull
  public final CustomEdittextView edtPassword;

  @NonNull
  public final CustomEdittextView edtUserName;

  @NonNull
  public final CustomTextView tvForgotPassword;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots it
   * tracks; ActivityLoginBindingImpl passes 0.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomEdittextView edtPassword, CustomEdittextView edtUserName, CustomTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_login, because the result is cast to this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
