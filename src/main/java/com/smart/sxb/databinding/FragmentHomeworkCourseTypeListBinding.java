/*
 * Typed handle for the fragment_homework_course_type_list layout, which exposes a helperContainer
 * LinearLayout and an rvList RecyclerView. The inflate and bind overloads differ only in whether
 * the caller supplies a parent, an attach flag and a component. All of them reach ViewDataBinding
 * with this layout id, using DataBindingUtil's default component when none is passed.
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

public abstract class FragmentHomeworkCourseTypeListBinding extends ViewDataBinding {
  /**
   * The LinearLayout located by R.id.helper_container; it is non-null and never reassigned.
   */
  @NonNull
  public final LinearLayout helperContainer;

  /**
   * The RecyclerView located by R.id.rv_list; it is non-null and never reassigned.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Both views arrive already found by the subclass, in the order helperContainer then rvList.
   */
  protected FragmentHomeworkCourseTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout helperContainer, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentHomeworkCourseTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inserts the default component so that callers need not handle one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCourseTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated tree only if attachToRoot is true; otherwise it only shapes the
    // layout params.
    return ViewDataBinding.<FragmentHomeworkCourseTypeListBinding>inflateInternal(inflater, R.layout.fragment_homework_course_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCourseTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCourseTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the placement of the root to the caller.
    return ViewDataBinding.<FragmentHomeworkCourseTypeListBinding>inflateInternal(inflater, R.layout.fragment_homework_course_type_list, null, false, component);
  }

  public static FragmentHomeworkCourseTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCourseTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from
    // fragment_homework_course_type_list.
    return (FragmentHomeworkCourseTypeListBinding)bind(component, view, R.layout.fragment_homework_course_type_list);
  }
}
