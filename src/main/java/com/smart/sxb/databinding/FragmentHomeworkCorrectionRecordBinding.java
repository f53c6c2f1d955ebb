/*
 * Gives typed access to the views of the fragment_homework_correction_record layout, which exposes
 * one FrameLayout as flContent. Each static inflate or bind overload ends in a ViewDataBinding
 * call with this layout id. When the caller gives no DataBindingComponent, the default one is
 * used, and the library builds the concrete subclass.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.sxb.R;

public abstract class FragmentHomeworkCorrectionRecordBinding extends ViewDataBinding {
  /**
   * The frame found under R.id.fl_content; it is assigned once in the constructor and is declared
   * non-null.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Takes the view the subclass has already located and passes the local field count on to
   * ViewDataBinding unchanged.
   */
  protected FragmentHomeworkCorrectionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static FragmentHomeworkCorrectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so the caller gets the same result as the
    // four-argument form without passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCorrectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves only to resolve layout params unless attachToRoot is true; in that case the
    // inflated tree is also added to it.
    return ViewDataBinding.<FragmentHomeworkCorrectionRecordBinding>inflateInternal(inflater, R.layout.fragment_homework_correction_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCorrectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCorrectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentHomeworkCorrectionRecordBinding>inflateInternal(inflater, R.layout.fragment_homework_correction_record, null, false, component);
  }

  public static FragmentHomeworkCorrectionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCorrectionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast holds only if
    // that view came from this layout.
    return (FragmentHomeworkCorrectionRecordBinding)bind(component, view, R.layout.fragment_homework_correction_record);
  }
}
