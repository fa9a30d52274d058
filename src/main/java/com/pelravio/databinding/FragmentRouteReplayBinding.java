/*
 * Holds typed references to the views of the fragment_route_replay layout. A concrete subclass
 * passes each mapped view into the protected constructor, which stores it in a final field. The
 * static inflate and bind overloads create the binding, or attach it to an existing view, through
 * the data binding library. Overloads that take no component fall back to the library's default
 * component, so every path ends in one of two library calls keyed by
 * R.layout.fragment_route_replay.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelravio.R;

public abstract class FragmentRouteReplayBinding extends ViewDataBinding {
  /**
   * This is the binding of the included date header, not a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutHeaderDateSelectionRouteBinding dateselectroute;

  @NonNull
  public final LinearLayout lldata;

  @NonNull
  public final LinearLayout lldatarow1;

  @NonNull
  public final LinearLayout lldatarow2;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSatellite;

  @NonNull
  public final RadioButton rbTerrain;

  @NonNull
  public final RadioGroup rgViews;

  @NonNull
  public final RelativeLayout rlmap;

  @NonNull
  public final TextView tvharshaccelation;

  @NonNull
  public final TextView tvharshbreak;

  @NonNull
  public final TextView tvharshmanuevering;

  @NonNull
  public final TextView tvharshoverspeed;

  /**
   * _localFieldCount sets how many observable slots the base class reserves; the subclass passes 1
   * so that slot 0 can track the included header.
   */
  protected FragmentRouteReplayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderDateSelectionRouteBinding dateselectroute,
      LinearLayout lldata, LinearLayout lldatarow1, LinearLayout lldatarow2, RadioButton rbNormal,
      RadioButton rbSatellite, RadioButton rbTerrain, RadioGroup rgViews, RelativeLayout rlmap,
      TextView tvharshaccelation, TextView tvharshbreak, TextView tvharshmanuevering,
      TextView tvharshoverspeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateselectroute = dateselectroute;
    // Makes this binding the container of the header binding, so the header's rebind requests are
    // routed through this one instead of running on their own.
    setContainedBinding(this.dateselectroute);
    this.lldata = lldata;
    this.lldatarow1 = lldatarow1;
    this.lldatarow2 = lldatarow2;
    this.rbNormal = rbNormal;
    this.rbSatellite = rbSatellite;
    this.rbTerrain = rbTerrain;
    this.rgViews = rgViews;
    this.rlmap = rlmap;
    this.tvharshaccelation = tvharshaccelation;
    this.tvharshbreak = tvharshbreak;
    this.tvharshmanuevering = tvharshmanuevering;
    this.tvharshoverspeed = tvharshoverspeed;
  }

  @NonNull
  public static FragmentRouteReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and attaches the result to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouteReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root
    // view. The cast holds because this layout id maps to this binding class.
    return (FragmentRouteReplayBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_route_replay, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRouteReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouteReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return (FragmentRouteReplayBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_route_replay, root, attachToRoot, bindingComponent);
  }

  public static FragmentRouteReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRouteReplayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentRouteReplayBinding)bind(bindingComponent, view, R.layout.fragment_route_replay);
  }
}
