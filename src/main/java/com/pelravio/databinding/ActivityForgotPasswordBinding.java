/*
 * Binding type for the forgot-password layout. Every static inflate and bind method ends in
 * DataBindingUtil with this layout's id and casts the result to this type. The two-argument
 * inflate and the one-argument inflate and bind pass the default component. The protected
 * constructor fills the four view fields.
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

import com.pelravio.R;
import com.pelravio.view.CustomBoldButtonView;
import com.pelravio.view.CustomEdittextView;

/**
 * Abstract holder for the views of activity_forgot_password. The toolbar is exposed as a nested
 * binding, not as a view.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CustomBoldButtonView btnSend;

  @NonNull
  public final CustomEdittextView edtEmail;

  @NonNull
  public final ImageView ivLogin;

  /**
   * The included toolbar comes as its own binding, so its views are reached through rlMain rather
   * than directly.
   */
  @NonNull
  public final ToolbarActivityBinding rlMain;

  protected ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomBoldButtonView btnSend, CustomEdittextView edtEmail,
      ImageView ivLogin, ToolbarActivityBinding rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.ivLogin = ivLogin;
    this.rlMain = rlMain;
    // Marks the toolbar binding as contained in this one, so the toolbar's pending bindings run
    // together with this binding's.
    setContainedBinding(this.rlMain);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return (ActivityForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and leaves the root view detached, so the caller must attach it, for
    // example through setContentView.
    return (ActivityForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_forgot_password, because the result is cast to this type.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's protected bind, which takes the component, the view and the
    // layout id.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
