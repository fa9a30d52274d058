/*
 * Declares the live-tracking layout's binding, whose only exposed part is an included
 * toolbar_activity binding, together with static factories for activity_livetracking. The
 * constructor stores that toolbar binding and registers it as contained. inflate builds a new tree
 * through DataBindingUtil and bind wraps an existing one. Overloads without a component use the
 * default component.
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

public abstract class ActivityLivetrackingBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarActivityBinding rlMain;

  /**
   * _localFieldCount is 1 in the implementation, since the toolbar is the sole observed field.
   */
  protected ActivityLivetrackingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarActivityBinding rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMain = rlMain;
    setContainedBinding(this.rlMain);
  }

  @NonNull
  public static ActivityLivetrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivetrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Uses root's layout parameters, and attaches the new view only when attachToRoot is true.
    return (ActivityLivetrackingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_livetracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivetrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivetrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, leaving the view unattached.
    return (ActivityLivetrackingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_livetracking, null, false, component);
  }

  public static ActivityLivetrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLivetrackingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityLivetrackingBinding)bind(component, view, R.layout.activity_livetracking);
  }
}
