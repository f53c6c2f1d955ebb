/*
 * Gives typed access to the three views of the fragment_order_list layout: a LinearLayout
 * container, a SmartRefreshLayout and the RecyclerView of orders. Callers obtain an instance from
 * an inflate overload, which inflates the layout, or from bind, which wraps a view already
 * inflated from it. A concrete subclass finds the views and passes them to the constructor. The
 * overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated ones that take it.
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
 * Orders of one status.
 */
public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Each field is final and set once here; _localFieldCount goes to the base class as the number
   * of observed fields.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helperContainer,
      RecyclerView rvOrderList,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvOrderList = rvOrderList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params, and the returned binding's root view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOrderListBinding)ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOrderListBinding)ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_order_list inflation, because the layout id passed
    // here selects the binding.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
