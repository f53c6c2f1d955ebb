/*
 * Holds the single title TextView of the activity_math_judge_test layout and provides static
 * inflate and bind entry points that call ViewDataBinding with that layout id. Overloads without a
 * component fill in DataBindingUtil's default one.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityMathJudgeTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The implementing class passes the view it found for tv_title. The field is set once and never
   * changes.
   */
  protected ActivityMathJudgeTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMathJudgeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathJudgeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, typed as this class.
    return ViewDataBinding.<ActivityMathJudgeTestBinding>inflateInternal(inflater, R.layout.activity_math_judge_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathJudgeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload below passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathJudgeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMathJudgeTestBinding>inflateInternal(inflater, R.layout.activity_math_judge_test, null, false, component);
  }

  public static ActivityMathJudgeTestBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathJudgeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (ActivityMathJudgeTestBinding)bind(component, view, R.layout.activity_math_judge_test);
  }
}
