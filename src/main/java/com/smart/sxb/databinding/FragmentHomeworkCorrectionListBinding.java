/*
 * Exposes the homework-correction list layout's two id-bearing views, a LinearLayout and a
 * RecyclerView, as typed, non-null fields. Static factories inflate
 * R.layout.fragment_homework_correction_list or bind to a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those hand the layout id to ViewDataBinding.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smart.sxb.R;

public abstract class FragmentHomeworkCorrectionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the two views in field order exactly as passed; the caller has already looked them up.
   */
  protected FragmentHomeworkCorrectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout helperContainer, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentHomeworkCorrectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is used as in LayoutInflater: true attaches the views to root, false takes only
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCorrectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeworkCorrectionListBinding>inflateInternal(inflater, R.layout.fragment_homework_correction_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCorrectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCorrectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentHomeworkCorrectionListBinding>inflateInternal(inflater, R.layout.fragment_homework_correction_list, null, false, component);
  }

  public static FragmentHomeworkCorrectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCorrectionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing hierarchy instead of inflating; the cast holds only for views
    // inflated from this layout.
    return (FragmentHomeworkCorrectionListBinding)bind(component, view, R.layout.fragment_homework_correction_list);
  }
}
