/*
 * Declares typed handles for the eleven views of the activity_math_check_result layout, along with
 * static factories that create a binding or attach one to an existing view. Every factory passes
 * the layout id to ViewDataBinding. Overloads that take no component first fill in
 * DataBindingUtil's default component. A subclass sets the final fields exactly once, through the
 * protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityMathCheckResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMultiMore;

  @NonNull
  public final Button btnSingleMore;

  @NonNull
  public final ConstraintLayout clMulti;

  @NonNull
  public final ConstraintLayout clSingle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvMultiResult;

  @NonNull
  public final TextView tvSingleResult;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Views arrive in the fields' alphabetical order, not in layout order. If two arguments of the
   * same type are swapped, such as btnMultiMore and btnSingleMore, the code still compiles but
   * each field points at the other view.
   */
  protected ActivityMathCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnMultiMore, Button btnSingleMore, ConstraintLayout clMulti, ConstraintLayout clSingle, ImageView ivClose, ImageView ivShare, ImageView ivView, RecyclerView rvPics, TextView tvMultiResult, TextView tvSingleResult, ViewPager vpPager) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMultiMore = btnMultiMore;
    this.btnSingleMore = btnSingleMore;
    this.clMulti = clMulti;
    this.clSingle = clSingle;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.rvPics = rvPics;
    this.tvMultiResult = tvMultiResult;
    this.tvSingleResult = tvSingleResult;
    this.vpPager = vpPager;
  }

  @NonNull
  public static ActivityMathCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding made for it, typed as this
    // class.
    return ViewDataBinding.<ActivityMathCheckResultBinding>inflateInternal(inflater, R.layout.activity_math_check_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMathCheckResultBinding>inflateInternal(inflater, R.layout.activity_math_check_result, null, false, component);
  }

  public static ActivityMathCheckResultBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathCheckResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the given view.
    return (ActivityMathCheckResultBinding)bind(component, view, R.layout.activity_math_check_result);
  }
}
