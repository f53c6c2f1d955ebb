/*
 * Exposes the views of the fragment_analysis_mather layout, among them a SlidingTabLayout, a
 * ViewPager and two container layouts, as final fields. Callers obtain an instance from inflate or
 * bind. The overloads without a component argument add DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads let ViewDataBinding choose the concrete
 * subclass by layout id, which then passes the located views to the protected constructor. slTab
 * and vpPager are only stored here; nothing in this class links the tab strip to the pager.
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

public abstract class FragmentAnalysisMatherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clChild;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSheetBottom;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final ViewPager vpPager;

  @NonNull
  public final TextView webView;

  /**
   * Takes the eight views in a fixed parameter order; a subclass must pass them in this order,
   * since they share types such as ImageView and TextView, and a swap would compile but bind the
   * wrong view.
   */
  protected FragmentAnalysisMatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clChild, ConstraintLayout clContent, ImageView ivSheetBottom,
      ImageView ivThumb, SlidingTabLayout slTab, TextView tvQuestionsType, ViewPager vpPager,
      TextView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChild = clChild;
    this.clContent = clContent;
    this.ivSheetBottom = ivSheetBottom;
    this.ivThumb = ivThumb;
    this.slTab = slTab;
    this.tvQuestionsType = tvQuestionsType;
    this.vpPager = vpPager;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAnalysisMatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisMatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; with false or a null root it is returned
    // detached.
    return ViewDataBinding.<FragmentAnalysisMatherBinding>inflateInternal(inflater, R.layout.fragment_analysis_mather, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAnalysisMatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisMatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false leaves the inflated root without a parent or parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentAnalysisMatherBinding>inflateInternal(inflater, R.layout.fragment_analysis_mather, null, false, bindingComponent);
  }

  public static FragmentAnalysisMatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalysisMatherBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view to be the root of a fragment_analysis_mather layout.
    return (FragmentAnalysisMatherBinding)bind(bindingComponent, view, R.layout.fragment_analysis_mather);
  }
}
