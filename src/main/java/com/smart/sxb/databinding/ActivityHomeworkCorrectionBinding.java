/*
 * Holds typed references to the views of the activity_homework_correction layout and offers static
 * factories that inflate that layout or bind a view already built from it. Every factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind with the same layout id, and the concrete
 * subclass created there fills the final fields once through the protected constructor. The
 * toolbar include is exposed as its own LayoutCommonToolbarBinding rather than as a plain view.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

public abstract class ActivityHomeworkCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smlRefresh;

  @NonNull
  public final LayoutCommonToolbarBinding title;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvGrade;

  /**
   * The subclass passes views taken from its mapped bindings array in this parameter order, and
   * each field is set once here and stays fixed afterwards.
   */
  protected ActivityHomeworkCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helperContainer, RecyclerView rvList, SmartRefreshLayout smlRefresh,
      LayoutCommonToolbarBinding title, TextView tvCourse, TextView tvGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvList = rvList;
    this.smlRefresh = smlRefresh;
    this.title = title;
    // Registers the included toolbar binding as contained in this one right after storing it, so
    // the toolbar is driven from this binding rather than on its own.
    setContainedBinding(this.title);
    this.tvCourse = tvCourse;
    this.tvGrade = tvGrade;
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkCorrectionBinding>inflateInternal(inflater, R.layout.activity_homework_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is attached nowhere and gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivityHomeworkCorrectionBinding>inflateInternal(inflater, R.layout.activity_homework_correction, null, false, component);
  }

  public static ActivityHomeworkCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding registered for this layout id, and the result is
    // cast to this type.
    return (ActivityHomeworkCorrectionBinding)bind(component, view, R.layout.activity_homework_correction);
  }
}
