/*
 * Holds typed references to the coupon screen's included toolbar binding, sliding tab strip and
 * view pager, plus the static factories that inflate or bind R.layout.activity_coupon. All the
 * factories funnel into ViewDataBinding's inflateInternal or bind. The concrete subclass resolves
 * the views and calls the protected constructor with them.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.smart.sxb.R;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final ViewPager vpPager;

  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonToolbarBinding layoutToolbar, SlidingTabLayout slTab, ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    // Links the toolbar binding to this one as its container, so a rebind the toolbar requests is
    // carried out through this binding.
    setContainedBinding(this.layoutToolbar);
    this.slTab = slTab;
    this.vpPager = vpPager;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_coupon under root and attaches it only if attachToRoot is true. The
    // returned binding already holds every view field.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must be the root of activity_coupon, or the
    // cast to this type will not hold.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
