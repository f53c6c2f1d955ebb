/*
 * Gives the coupon fragment a binding whose only field is the binding of an included common
 * state-list layout. The inflate overloads go through inflateInternal, and the bind overloads
 * through the base bind, always with R.layout.fragment_coupon. The concrete subclass supplies the
 * included binding to the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.sxb.R;

public abstract class FragmentCouponBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonStateListBinding commonRefreshList;

  /**
   * setContainedBinding links the child to this binding, so a rebind the child requests is routed
   * through this one. It must run after the field is assigned.
   */
  protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonStateListBinding commonRefreshList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRefreshList = commonRefreshList;
    setContainedBinding(this.commonRefreshList);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, null, false, component);
  }

  public static FragmentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_coupon. The included child binding is created as part
    // of binding it.
    return (FragmentCouponBinding)bind(component, view, R.layout.fragment_coupon);
  }
}
