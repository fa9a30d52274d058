/*
 * Wraps progress_bar_layout so its progress bar can be reached as a field. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(), and all of them end in DataBindingUtil
 * with the layout id. ProgressBarLayoutBindingImpl supplies the bar from slot 1 of its mapped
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
import android.widget.ProgressBar;

import com.pelravio.R;

/**
 * Abstract holder for progress_bar_layout. Its only field is the progress bar.
 */
public abstract class ProgressBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  /**
   * Only the bar is exposed; the Impl keeps the root LinearLayout in a private field.
   */
  protected ProgressBarLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated bar is added to root. The cast
    // depends on passing progress_bar_layout.
    return (ProgressBarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.progress_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated view is never attached to a parent.
    return (ProgressBarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.progress_bar_layout, null, false, component);
  }

  public static ProgressBarLayoutBinding bind(@NonNull View view) {
    // This uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from progress_bar_layout, because the result is cast to this type.
   */
  public static ProgressBarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ProgressBarLayoutBinding)bind(component, view, R.layout.progress_bar_layout);
  }
}
