/*
 * Declares the view references for activity_home_more_dialog, a layout with a toolbar include, a
 * vehicle selector row and a FrameLayout container, along with the static factories that create
 * it. The constructor stores each view and registers the toolbar as a contained binding. inflate
 * creates a new tree through DataBindingUtil, while bind attaches to one already inflated. The
 * shorter overloads fill in the default component.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelravio.R;
import com.pelravio.view.CustomBoldTextView;

public abstract class ActivityHomeMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llSelectVehicle;

  @NonNull
  public final ToolbarBinding rlMain;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final CustomBoldTextView tvSelectVehicle;

  /**
   * Parameters arrive in the order the implementation casts them from its slot array; rlMain is
   * the only observed field.
   */
  protected ActivityHomeMoreDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout llSelectVehicle,
      ToolbarBinding rlMain, RelativeLayout rlToolbar, CustomBoldTextView tvSelectVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llSelectVehicle = llSelectVehicle;
    this.rlMain = rlMain;
    // Registered as contained, so the toolbar binding has this binding as its container.
    setContainedBinding(this.rlMain);
    this.rlToolbar = rlToolbar;
    this.tvSelectVehicle = tvSelectVehicle;
  }

  @NonNull
  public static ActivityHomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // unattached.
    return (ActivityHomeMoreDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_more_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityHomeMoreDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_more_dialog, null, false, component);
  }

  public static ActivityHomeMoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeMoreDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from activity_home_more_dialog.
    return (ActivityHomeMoreDialogBinding)bind(component, view, R.layout.activity_home_more_dialog);
  }
}
