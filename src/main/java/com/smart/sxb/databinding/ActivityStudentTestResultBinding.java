/*
 * Declares the public fields for the activity_student_test_result layout, a result text view, a
 * finish button and an included toolbar binding, along with the static factories that create its
 * binding. inflate creates the views from the layout, and bind attaches to a view already inflated
 * from it. Every overload without a component passes DataBindingUtil's default component to its
 * counterpart.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityStudentTestResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar1;

  @NonNull
  public final TextView tvResult;

  protected ActivityStudentTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFinish, LayoutCommonToolbarBinding layoutToolbar1, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.layoutToolbar1 = layoutToolbar1;
    // Makes this binding the toolbar binding's container, so rebind requests from the toolbar pass
    // through it.
    setContainedBinding(this.layoutToolbar1);
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityStudentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<ActivityStudentTestResultBinding>inflateInternal(inflater, R.layout.activity_student_test_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params apply.
    return ViewDataBinding.<ActivityStudentTestResultBinding>inflateInternal(inflater, R.layout.activity_student_test_result, null, false, component);
  }

  public static ActivityStudentTestResultBinding bind(@NonNull View view) {
    // view must be the root of an activity_student_test_result layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for R.layout.activity_student_test_result and casts it to this
    // type.
    return (ActivityStudentTestResultBinding)bind(component, view, R.layout.activity_student_test_result);
  }
}
