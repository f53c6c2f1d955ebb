/*
 * Declares the public fields for the activity_student_history layout and the static factories that
 * produce its binding. The layout pairs a SmartRefreshLayout and a RecyclerView with a helper
 * container and an included toolbar binding. inflate creates the views from the layout, while bind
 * attaches to a view already inflated from it. Every overload without a component argument passes
 * DataBindingUtil's default component to the matching overload.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

public abstract class ActivityStudentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  /**
   * Binding of the included toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  protected ActivityStudentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout helperContainer, LayoutCommonToolbarBinding layoutToolbar, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.layoutToolbar = layoutToolbar;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.layoutToolbar);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static ActivityStudentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityStudentHistoryBinding>inflateInternal(inflater, R.layout.activity_student_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout params.
    return ViewDataBinding.<ActivityStudentHistoryBinding>inflateInternal(inflater, R.layout.activity_student_history, null, false, component);
  }

  public static ActivityStudentHistoryBinding bind(@NonNull View view) {
    // view must be the root of an activity_student_history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for R.layout.activity_student_history and casts it to this type.
    return (ActivityStudentHistoryBinding)bind(component, view, R.layout.activity_student_history);
  }
}
