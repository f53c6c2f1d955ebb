/*
 * Declares the typed view holder for R.layout.fragment_question, including a nested
 * ListitemMealBinding for an included layout. Fields are set once through the protected
 * constructor, which also links the nested binding to this one. Static inflate and bind overloads
 * produce the binding; the overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBuyQuestion;

  @NonNull
  public final ImageView ivCalendar;

  /**
   * This field is a child binding, not a view. Its views are reached through it, and it is
   * refreshed along with this binding.
   */
  @NonNull
  public final ListitemMealBinding layoutMeal;

  @NonNull
  public final LinearLayout llMeal;

  /**
   * Typed as RelativeLayout, so code that expects a Toolbar widget cannot use this field as one.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Subclasses supply the views and the nested binding already resolved from the layout;
   * _localFieldCount sizes the observable-field slots.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ImageView ivBuyQuestion,
      ImageView ivCalendar, ListitemMealBinding layoutMeal, LinearLayout llMeal,
      RelativeLayout toolbar, TextView tvQuestionTitle, ViewPager viewPager,
      XTabLayout xTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBuyQuestion = ivBuyQuestion;
    this.ivCalendar = ivCalendar;
    this.layoutMeal = layoutMeal;
    // Links the included binding to this one, so a rebind it requests is routed through this
    // parent rather than scheduled by the child alone.
    setContainedBinding(this.layoutMeal);
    this.llMeal = llMeal;
    this.toolbar = toolbar;
    this.tvQuestionTitle = tvQuestionTitle;
    this.viewPager = viewPager;
    this.xTabLayout = xTabLayout;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_question and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_question view and casts the result to this type.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
