/*
 * Binds the activity_answer layout. It exposes an included common toolbar as a nested binding, a
 * bottom LinearLayout, five TextViews and a ViewPager as final fields. Each static inflate
 * overload resolves to ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * resolves to ViewDataBinding.bind with the same id. DataBindingUtil's default component is used
 * when the caller supplies none. The subclass constructor passes the views in, in alphabetical
 * field order.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicCard;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Fields are set exactly once. The toolbar is registered through setContainedBinding right after
   * assignment, so rebind requests it raises are routed through this outer binding.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding layoutToolbar, LinearLayout llBottom, TextView tvAnalysis, TextView tvCollection, TextView tvNext, TextView tvTitle, TextView tvTopicCard, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    setContainedBinding(this.layoutToolbar);
    this.llBottom = llBottom;
    this.tvAnalysis = tvAnalysis;
    this.tvCollection = tvCollection;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTopicCard = tvTopicCard;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root keeps no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_answer layout, because the
    // binding is looked up by that id.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
