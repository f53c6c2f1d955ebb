/*
 * Typed handle for the fragment_homework_course_list layout, which exposes its RecyclerView as
 * rvList. The short inflate and bind overloads add the default DataBindingComponent and delegate
 * to the deprecated forms that take a component. Those forms pass this layout id to
 * ViewDataBinding to inflate a new tree or to wrap one that already exists.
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

import com.smart.sxb.R;

public abstract class FragmentHomeworkCourseListBinding extends ViewDataBinding {
  /**
   * The list view under R.id.rv_list; it is assigned once and declared non-null.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Saves the RecyclerView after the base class has taken the root and the local field count.
   */
  protected FragmentHomeworkCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentHomeworkCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root takes the tree only when attachToRoot is true; otherwise it just sizes the layout
    // params.
    return ViewDataBinding.<FragmentHomeworkCourseListBinding>inflateInternal(inflater, R.layout.fragment_homework_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<FragmentHomeworkCourseListBinding>inflateInternal(inflater, R.layout.fragment_homework_course_list, null, false, component);
  }

  public static FragmentHomeworkCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated earlier; the cast assumes the view belongs to
    // fragment_homework_course_list.
    return (FragmentHomeworkCourseListBinding)bind(component, view, R.layout.fragment_homework_course_list);
  }
}
