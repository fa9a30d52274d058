/*
 * Holds typed references to the two views of fragment_stoppage_info, the recycler list and its
 * swipe-to-refresh container, with no variables and no included layouts. The protected constructor
 * stores the views a subclass has mapped. The static inflate and bind overloads create or attach
 * the binding, using the library's default component where none is given.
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

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.pelravio.R;

public abstract class FragmentStoppageInfoBinding extends ViewDataBinding {
  @NonNull
  public final LuRecyclerView rvStoppageInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes 0 local fields, since nothing here is observed.
   */
  protected FragmentStoppageInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LuRecyclerView rvStoppageInfo, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStoppageInfo = rvStoppageInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentStoppageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoppageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false applies no parent layout params. The cast holds
    // because this layout id maps to this class.
    return (FragmentStoppageInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_stoppage_info, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStoppageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoppageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // params.
    return (FragmentStoppageInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_stoppage_info, root, attachToRoot, bindingComponent);
  }

  public static FragmentStoppageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStoppageInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentStoppageInfoBinding)bind(bindingComponent, view, R.layout.fragment_stoppage_info);
  }
}
