/*
 * Declares typed handles for the multi-question error details screen, with static factories that
 * inflate or bind R.layout.activity_error_question_multi_details. The handles are two containers,
 * a bottom sheet image, a thumb image, an included toolbar binding, a sliding tab strip, a pager
 * and six text views. Every factory ends in ViewDataBinding's inflateInternal or bind, which
 * builds the concrete binding for that layout. The concrete binding then fills these fields
 * through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.smart.sxb.R;

public abstract class ActivityErrorQuestionMultiDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clChild;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSheetBottom;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvQType;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Despite its name, this field is typed as a TextView, so callers must treat it as one.
   */
  @NonNull
  public final TextView webView;

  /**
   * Thirteen view parameters arrive in alphabetical order of the field names. Several share the
   * TextView type, so passing them in the wrong position would still compile but would wire the
   * wrong views.
   */
  protected ActivityErrorQuestionMultiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clChild, ConstraintLayout clContent, ImageView ivSheetBottom, ImageView ivThumb, LayoutCommonToolbarBinding layoutToolbar, SlidingTabLayout slTab, TextView submitBtn, TextView tvCollection, TextView tvDelete, TextView tvQType, TextView tvShare, ViewPager vpPager, TextView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChild = clChild;
    this.clContent = clContent;
    this.ivSheetBottom = ivSheetBottom;
    this.ivThumb = ivThumb;
    this.layoutToolbar = layoutToolbar;
    // Registers the toolbar binding with this one as its container, so the toolbar's rebind
    // requests run through this binding instead of on their own schedule.
    setContainedBinding(this.layoutToolbar);
    this.slTab = slTab;
    this.submitBtn = submitBtn;
    this.tvCollection = tvCollection;
    this.tvDelete = tvDelete;
    this.tvQType = tvQType;
    this.tvShare = tvShare;
    this.vpPager = vpPager;
    this.webView = webView;
  }

  @NonNull
  public static ActivityErrorQuestionMultiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQuestionMultiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding with every field set.
    return ViewDataBinding.<ActivityErrorQuestionMultiDetailsBinding>inflateInternal(inflater, R.layout.activity_error_question_multi_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorQuestionMultiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQuestionMultiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root without parent layout parameters, which the
    // caller must add.
    return ViewDataBinding.<ActivityErrorQuestionMultiDetailsBinding>inflateInternal(inflater, R.layout.activity_error_question_multi_details, null, false, component);
  }

  public static ActivityErrorQuestionMultiDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorQuestionMultiDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_error_question_multi_details; for any other layout the
    // cast to this type does not hold.
    return (ActivityErrorQuestionMultiDetailsBinding)bind(component, view, R.layout.activity_error_question_multi_details);
  }
}
