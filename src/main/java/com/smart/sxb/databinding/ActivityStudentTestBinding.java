/*
 * Declares the public fields for the twelve views of the activity_student_test layout and the
 * static factories that produce its binding. The layout holds a BridgeWebView with a ProgressBar
 * and back button, a hand-writing panel built around DrawView with five text actions, and a notice
 * panel. inflate creates the layout's views, and bind attaches to a view already inflated from it.
 * Every overload without a component supplies DataBindingUtil's default component.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.smart.sxb.R;
import com.smart.sxb.handwrite.DrawView;

public abstract class ActivityStudentTestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHandWrite;

  @NonNull
  public final DrawView dvView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llNotice;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final TextView tvPenEraser;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BridgeWebView x5Webview;

  /**
   * Takes the views in alphabetical field order, not layout order; the concrete subclass picks
   * each from its mapped slot. No included binding exists here, so nothing is registered as a
   * child.
   */
  protected ActivityStudentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHandWrite, DrawView dvView, ImageView ivBack, ConstraintLayout llNotice, ProgressBar myProgressBar, TextView tvCancel, TextView tvClear, TextView tvNoticeText, TextView tvPenEraser, TextView tvRecover, TextView tvSave, BridgeWebView x5Webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHandWrite = clHandWrite;
    this.dvView = dvView;
    this.ivBack = ivBack;
    this.llNotice = llNotice;
    this.myProgressBar = myProgressBar;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvNoticeText = tvNoticeText;
    this.tvPenEraser = tvPenEraser;
    this.tvRecover = tvRecover;
    this.tvSave = tvSave;
    this.x5Webview = x5Webview;
  }

  @NonNull
  public static ActivityStudentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the view is not added to it.
    return ViewDataBinding.<ActivityStudentTestBinding>inflateInternal(inflater, R.layout.activity_student_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply to the root.
    return ViewDataBinding.<ActivityStudentTestBinding>inflateInternal(inflater, R.layout.activity_student_test, null, false, component);
  }

  public static ActivityStudentTestBinding bind(@NonNull View view) {
    // view must be the root of an activity_student_test layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding for R.layout.activity_student_test and casts it to this type.
    return (ActivityStudentTestBinding)bind(component, view, R.layout.activity_student_test);
  }
}
