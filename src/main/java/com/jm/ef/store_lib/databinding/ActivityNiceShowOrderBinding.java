/*
 * Holds typed references to the views of the activity_nice_show_order layout (a helper
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and the shared toolbar binding) and offers
 * static factories that inflate that layout or wrap an existing view. Each factory reaches the
 * library's inflateInternal or bind with the layout id fixed, leaving callers to choose the
 * parent, the attach mode and the binding component.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.jm.ef.store_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 晒单精选: reviews of one goods item.
 */
public abstract class ActivityNiceShowOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvShowOrder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  protected ActivityNiceShowOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helperContainer,
      RecyclerView rvShowOrder,
      SmartRefreshLayout smartRefreshLayout,
      LayoutToolbarCommonBinding toolbar) {
    // The count sizes the watched-object table; the implementation passes one, slot 0 being the
    // toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvShowOrder = rvShowOrder;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar's container; it follows the assignment because it is
    // given the field just set.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityNiceShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; with attachToRoot false the parent is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNiceShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNiceShowOrderBinding)ViewDataBinding.<ActivityNiceShowOrderBinding>inflateInternal(inflater, R.layout.activity_nice_show_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNiceShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout parameters until it is
    // added to a view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNiceShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNiceShowOrderBinding)ViewDataBinding.<ActivityNiceShowOrderBinding>inflateInternal(inflater, R.layout.activity_nice_show_order, null, false, component);
  }

  public static ActivityNiceShowOrderBinding bind(@NonNull View view) {
    // Casts the library's result, assuming the view came from activity_nice_show_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNiceShowOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNiceShowOrderBinding)bind(component, view, R.layout.activity_nice_show_order);
  }
}
