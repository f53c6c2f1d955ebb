/*
 * Typed handle for the fragment_mather_answer_fill layout, which exposes eight views: two
 * containers, two images, a SlidingTabLayout from the FlycoTabLayout library, two text views and a
 * ViewPager. The subclass supplies each view once through the constructor, and the fields are
 * final. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind, using DataBindingUtil's default component when
 * none is given.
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

public abstract class FragmentMatherAnswerFillBinding extends ViewDataBinding {
  /**
   * Although named like a constraint layout, clChild is typed LinearLayout, so only LinearLayout
   * methods apply.
   */
  @NonNull
  public final LinearLayout clChild;

  /**
   * The ConstraintLayout under R.id.cl_content.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Image view under R.id.iv_sheet_bottom.
   */
  @NonNull
  public final ImageView ivSheetBottom;

  /**
   * Image view under R.id.iv_thumb.
   */
  @NonNull
  public final ImageView ivThumb;

  /**
   * Tab strip typed as the FlycoTabLayout SlidingTabLayout; code that links it to a pager has to
   * use that library's API.
   */
  @NonNull
  public final SlidingTabLayout slTab;

  /**
   * Text view under R.id.tv_questions_type.
   */
  @NonNull
  public final TextView tvQuestionsType;

  /**
   * The ViewPager from the support library, typed android.support.v4.view.ViewPager.
   */
  @NonNull
  public final ViewPager vpPager;

  /**
   * Despite its name, this field is a TextView, so calls on it are limited to TextView methods.
   */
  @NonNull
  public final TextView webView;

  /**
   * The eight views arrive in this fixed order; the subclass must pass each located view in the
   * matching position or the assignments below will cross.
   */
  protected FragmentMatherAnswerFillBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clChild, ConstraintLayout clContent, ImageView ivSheetBottom, ImageView ivThumb, SlidingTabLayout slTab, TextView tvQuestionsType, ViewPager vpPager, TextView webView) {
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
  public static FragmentMatherAnswerFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatherAnswerFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root holds the inflated tree only if attachToRoot is true; otherwise it just supplies layout
    // params.
    return ViewDataBinding.<FragmentMatherAnswerFillBinding>inflateInternal(inflater, R.layout.fragment_mather_answer_fill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatherAnswerFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatherAnswerFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the returned root has to be placed by the
    // caller.
    return ViewDataBinding.<FragmentMatherAnswerFillBinding>inflateInternal(inflater, R.layout.fragment_mather_answer_fill, null, false, component);
  }

  public static FragmentMatherAnswerFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatherAnswerFillBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast assumes the view was inflated from
    // fragment_mather_answer_fill.
    return (FragmentMatherAnswerFillBinding)bind(component, view, R.layout.fragment_mather_answer_fill);
  }
}
