/*
 * Declares the typed handles and the bindable LogisticsInfoBean variable for the
 * activity_logistics_info layout, plus static inflate and bind entry points. The protected
 * constructor stores the views and registers the included toolbar binding as contained. The
 * concrete subclass implements setInfo to store the bean and schedule a rebind. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.LogisticsInfoBean;

/**
 * 物流信息: carrier, waybill number and the tracking trail.
 */
public abstract class ActivityLogisticsInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A binding of the included toolbar layout rather than a plain View, with its own views and its
   * own pending state.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolBar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvWaybill;

  @Bindable
  protected LogisticsInfoBean mInfo;

  protected ActivityLogisticsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helperContainer,
      ImageView ivImg,
      RecyclerView rvList,
      LayoutToolbarCommonBinding toolBar,
      TextView tvCompany,
      TextView tvWaybill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.toolBar = toolBar;
    // Registering the toolbar as contained routes its rebind requests through this binding, so
    // both update in one pass.
    setContainedBinding(this.toolBar);
    this.tvCompany = tvCompany;
    this.tvWaybill = tvWaybill;
  }

  /**
   * Implementations store the bean, raise a dirty bit and request a rebind. A null is accepted,
   * and the next pass then hands null to the bound views.
   */
  public abstract void setInfo(@Nullable LogisticsInfoBean info);

  @Nullable
  public LogisticsInfoBean getInfo() {
    // Returns whatever setInfo last stored, which may be null.
    return mInfo;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLogisticsInfoBinding)ViewDataBinding.<ActivityLogisticsInfoBinding>inflateInternal(inflater, R.layout.activity_logistics_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLogisticsInfoBinding)ViewDataBinding.<ActivityLogisticsInfoBinding>inflateInternal(inflater, R.layout.activity_logistics_info, null, false, component);
  }

  public static ActivityLogisticsInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_logistics_info instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogisticsInfoBinding)bind(component, view, R.layout.activity_logistics_info);
  }
}
