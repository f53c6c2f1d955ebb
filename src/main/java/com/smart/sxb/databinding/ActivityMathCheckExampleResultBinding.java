/*
 * Typed binding for the math check example result layout. It exposes a button and two image views
 * as final fields, and its overloads inflate or bind that layout through ViewDataBinding with
 * R.layout.activity_math_check_example_result. Each convenience overload fills in
 * DataBindingUtil's default component before delegating.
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
import android.widget.ImageView;

import com.smart.sxb.R;

public abstract class ActivityMathCheckExampleResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSingleMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResult;

  /**
   * The concrete subclass supplies the views found by id; fields are assigned once and never
   * change.
   */
  protected ActivityMathCheckExampleResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSingleMore, ImageView ivClose, ImageView ivResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSingleMore = btnSingleMore;
    this.ivClose = ivClose;
    this.ivResult = ivResult;
  }

  @NonNull
  public static ActivityMathCheckExampleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathCheckExampleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal create the matching concrete binding; with attachToRoot
    // false, root only provides layout params.
    return ViewDataBinding.<ActivityMathCheckExampleResultBinding>inflateInternal(inflater, R.layout.activity_math_check_example_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathCheckExampleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathCheckExampleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityMathCheckExampleResultBinding>inflateInternal(inflater, R.layout.activity_math_check_example_result, null, false, component);
  }

  public static ActivityMathCheckExampleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathCheckExampleResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view; the layout id selects the concrete binding class.
    return (ActivityMathCheckExampleResultBinding)bind(component, view, R.layout.activity_math_check_example_result);
  }
}
