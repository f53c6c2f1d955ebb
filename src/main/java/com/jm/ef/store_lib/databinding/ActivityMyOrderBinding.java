/*
 * Holds typed references to the views of the activity_my_order layout (a sliding tab strip, the
 * shared toolbar binding and a view pager) and offers static factories that either inflate that
 * layout or wrap an already inflated view. Every factory ends in the library's inflateInternal or
 * bind with the layout id fixed, so callers choose only the parent, the attach mode and the
 * binding component.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.flyco.tablayout.SlidingTabLayout;
import com.jm.ef.store_lib.R;

/**
 * 我的订单: status tabs over a pager of order lists.
 */
public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final ViewPager vpPager;

  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slTab,
      LayoutToolbarCommonBinding toolbar,
      ViewPager vpPager) {
    // The local field count sizes the library's table of watched objects; the implementation
    // passes one and treats slot 0 as the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.slTab = slTab;
    this.toolbar = toolbar;
    // Marks this binding as the container of the included toolbar binding; it runs after the
    // assignment because it is handed the field just set.
    setContainedBinding(this.toolbar);
    this.vpPager = vpPager;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is false the parent only
    // supplies layout parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyOrderBinding)ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view has no parent-derived layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyOrderBinding)ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
  }

  public static ActivityMyOrderBinding bind(@NonNull View view) {
    // The cast assumes the view's tree was inflated from activity_my_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
