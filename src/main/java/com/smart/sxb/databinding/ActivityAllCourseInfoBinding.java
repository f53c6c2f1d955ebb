/*
 * Binds the activity_all_course_info layout, which holds an included common toolbar and a
 * RecyclerView. The toolbar is exposed as its own LayoutCommonToolbarBinding rather than as a
 * plain View. The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, using DataBindingUtil's default component when none
 * is passed.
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

public abstract class ActivityAllCourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView recyclerview;

  protected ActivityAllCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding layoutToolbar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    // setContainedBinding links the included toolbar binding to this outer binding, so rebind
    // requests raised by the toolbar go through this one. It reads the field, so it has to come
    // after the assignment above.
    setContainedBinding(this.layoutToolbar);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityAllCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCourseInfoBinding>inflateInternal(inflater, R.layout.activity_all_course_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag inflate the tree standalone, so the root element's layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityAllCourseInfoBinding>inflateInternal(inflater, R.layout.activity_all_course_info, null, false, component);
  }

  public static ActivityAllCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCourseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_all_course_info layout for the cast to hold.
    return (ActivityAllCourseInfoBinding)bind(component, view, R.layout.activity_all_course_info);
  }
}
