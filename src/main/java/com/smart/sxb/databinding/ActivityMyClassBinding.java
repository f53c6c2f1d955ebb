/*
 * Declares the view handles of the activity_my_class layout. Two of them, select and toolbar, are
 * bindings of included layouts rather than plain views. The constructor registers both nested
 * bindings with the base class. The static inflate and bind overloads create or attach a binding
 * by layout id and fill in the default component when none is given.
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
import com.smart.sxb.view.ClassifyTypeView;

public abstract class ActivityMyClassBinding extends ViewDataBinding {
  @NonNull
  public final ClassifyTypeView classifyType;

  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LayoutSpecialSelectMyClassBinding select;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  /**
   * Parameters follow the fields' alphabetical order. helperContainer and llClassify are both
   * LinearLayouts, so swapping them still compiles but crosses the two fields.
   */
  protected ActivityMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassifyTypeView classifyType, LinearLayout helperContainer, LinearLayout llClassify, RecyclerView rvList, LayoutSpecialSelectMyClassBinding select, SmartRefreshLayout smartRefreshLayout, LayoutCommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyType = classifyType;
    this.helperContainer = helperContainer;
    this.llClassify = llClassify;
    this.rvList = rvList;
    this.select = select;
    // Marks select as contained in this binding, so rebind requests from select go through this
    // binding.
    setContainedBinding(this.select);
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    // Registers toolbar the same way. Each included binding needs this call before it is used.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_my_class and returns its binding, typed as this class.
    return ViewDataBinding.<ActivityMyClassBinding>inflateInternal(inflater, R.layout.activity_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyClassBinding>inflateInternal(inflater, R.layout.activity_my_class, null, false, component);
  }

  public static ActivityMyClassBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the given view.
    return (ActivityMyClassBinding)bind(component, view, R.layout.activity_my_class);
  }
}
