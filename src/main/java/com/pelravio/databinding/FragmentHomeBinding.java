/*
 * Declares typed access to the home list layout's included no-records binding, its LuRecyclerView
 * list and the SwipeRefreshLayout around it, together with static factories that inflate or bind
 * fragment_home. Every factory routes through DataBindingUtil with R.layout.fragment_home and
 * fills in the default component when none is supplied. FragmentHomeBindingImpl passes the mapped
 * views into the protected constructor.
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

/**
 * Typed holder for fragment_home, the vehicle list shared by the six home tabs. It holds the
 * included no-records binding, the list and its swipe layout, and no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Binding of the included no_record_found_layout, reached as a child binding rather than as a
   * view.
   */
  @NonNull
  public final NoRecordFoundLayoutBinding llNorecords;

  /**
   * The list view, taken from slot 3 of the mapped views.
   */
  @NonNull
  public final LuRecyclerView rvHome;

  /**
   * The swipe layout around the list, taken from slot 2.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NoRecordFoundLayoutBinding llNorecords, LuRecyclerView rvHome,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNorecords = llNorecords;
    // Registered as a child right after assignment, which links the included binding to this one.
    setContainedBinding(this.llNorecords);
    this.rvHome = rvHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the tree is added to root as it is inflated.
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_home layout, because the cast depends on
    // it.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
