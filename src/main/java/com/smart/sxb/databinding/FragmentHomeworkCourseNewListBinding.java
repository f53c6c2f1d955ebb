/*
 * Typed handle for the fragment_homework_course_new_list layout, which exposes helperContainer (a
 * LinearLayout) and rvList (a RecyclerView). Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. When no component is given, the overloads use DataBindingUtil's default
 * component.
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

public abstract class FragmentHomeworkCourseNewListBinding extends ViewDataBinding {
  /**
   * The LinearLayout found under R.id.helper_container; it is set once and declared non-null.
   */
  @NonNull
  public final LinearLayout helperContainer;

  /**
   * The RecyclerView found under R.id.rv_list; it is set once and declared non-null.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass passes both views in this parameter order; swapping them would put each view on
   * the other field.
   */
  protected FragmentHomeworkCourseNewListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout helperContainer, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentHomeworkCourseNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCourseNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and does not receive the tree.
    return ViewDataBinding.<FragmentHomeworkCourseNewListBinding>inflateInternal(inflater, R.layout.fragment_homework_course_new_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCourseNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCourseNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentHomeworkCourseNewListBinding>inflateInternal(inflater, R.layout.fragment_homework_course_new_list, null, false, component);
  }

  public static FragmentHomeworkCourseNewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCourseNewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_homework_course_new_list.
    return (FragmentHomeworkCourseNewListBinding)bind(component, view, R.layout.fragment_homework_course_new_list);
  }
}
