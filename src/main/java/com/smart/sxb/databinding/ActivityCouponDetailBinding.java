/*
 * Exposes the coupon detail screen's views (a helper container, an included toolbar binding and
 * six text views for code, date, notice, price, minimum and type name) along with static inflate
 * and bind factories for R.layout.activity_coupon_detail. The factories go through
 * ViewDataBinding's inflateInternal or bind. The concrete subclass maps the view tree and passes
 * each view to the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypeMin;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Parameters come in alphabetical order of the field names, not layout order. A subclass must
   * pass each view in the matching position, because six of them share the TextView type and a
   * swap would still compile.
   */
  protected ActivityCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout helperContainer, LayoutCommonToolbarBinding layoutToolbar, TextView tvCode, TextView tvDate, TextView tvNotice, TextView tvPrice, TextView tvTypeMin, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.layoutToolbar = layoutToolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // run through this binding.
    setContainedBinding(this.layoutToolbar);
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvNotice = tvNotice;
    this.tvPrice = tvPrice;
    this.tvTypeMin = tvTypeMin;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_coupon_detail, attaching to root only when attachToRoot is true, and
    // returns the binding built for the new view.
    return ViewDataBinding.<ActivityCouponDetailBinding>inflateInternal(inflater, R.layout.activity_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityCouponDetailBinding>inflateInternal(inflater, R.layout.activity_coupon_detail, null, false, component);
  }

  public static ActivityCouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_coupon_detail for the result to be this binding type.
    return (ActivityCouponDetailBinding)bind(component, view, R.layout.activity_coupon_detail);
  }
}
