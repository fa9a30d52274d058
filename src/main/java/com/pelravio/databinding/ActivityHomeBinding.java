/*
 * Declares the view references of the activity_home layout and the static entry points that
 * produce them. The constructor stores every view passed in and registers the two included
 * layouts, the progress bar and the toolbar, as contained bindings so they are tied to this one.
 * inflate builds a fresh tree through DataBindingUtil for R.layout.activity_home, while bind wraps
 * a view that is already inflated. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.pelravio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelravio.R;
import com.pelravio.view.CustomBoldTextView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final EditText edtsearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivsearch;

  @NonNull
  public final LinearLayout llSelectGroup;

  @NonNull
  public final LinearLayout llsearch;

  @NonNull
  public final ProgressBarLayoutBinding progresslayout;

  @NonNull
  public final ToolbarBinding rlMain;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomBoldTextView tvSelectVehicle;

  @NonNull
  public final View viewline;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses pass views already resolved from the inflated tree; _localFieldCount tells the base
   * class how many observed fields to track, which is two in ActivityHomeBindingImpl.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DrawerLayout drawer, EditText edtsearch, FrameLayout fragmentContainer,
      ImageView ivsearch, LinearLayout llSelectGroup, LinearLayout llsearch,
      ProgressBarLayoutBinding progresslayout, ToolbarBinding rlMain, RelativeLayout rlToolbar,
      TabLayout tabs, CustomBoldTextView tvSelectVehicle, View viewline, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawer = drawer;
    this.edtsearch = edtsearch;
    this.fragmentContainer = fragmentContainer;
    this.ivsearch = ivsearch;
    this.llSelectGroup = llSelectGroup;
    this.llsearch = llsearch;
    this.progresslayout = progresslayout;
    // Each included binding is registered right after it is stored, making this binding its
    // container.
    setContainedBinding(this.progresslayout);
    this.rlMain = rlMain;
    setContainedBinding(this.rlMain);
    this.rlToolbar = rlToolbar;
    this.tabs = tabs;
    this.tvSelectVehicle = tvSelectVehicle;
    this.viewline = viewline;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true; root
    // may be null.
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the tree is inflated detached and the caller must add it to a
    // hierarchy.
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for an existing view inflated from activity_home instead of inflating a
    // new one.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
