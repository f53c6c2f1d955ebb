/*
 * Declares the abstract binding for the activity_sure_order (confirm order) layout. It holds final
 * references to each view with an id, including a NestFullListView and the included toolbar
 * binding, and one bindable OrderSureBean variable. A subclass implements setData and decides
 * which views change. This class stores the views, returns the last data through getData, and
 * offers static inflate and bind factories. Those factories fall back to DataBindingUtil's default
 * component when none is given.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.view.fulllist.NestFullListView;

/**
 * 确认订单
 */
public abstract class ActivitySureOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final LinearLayout llPriceAll;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llTicketAll;

  /**
   * A project view class. This binding only stores the reference and depends on nothing else about
   * it.
   */
  @NonNull
  public final NestFullListView nfList;

  /**
   * A nested binding for the included toolbar layout, registered as a child in the constructor.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvLogisticsPrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final View vAddress;

  @NonNull
  public final View vFake;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Null until the subclass's setData stores a value. getData returns it unchanged.
   */
  @Bindable
  protected OrderSureBean mData;

  /**
   * Positional constructor. The order of the many TextView and View arguments must match the
   * subclass exactly, because a swap between arguments of the same type still compiles.
   */
  protected ActivitySureOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helperContainer, ImageView ivArrow, LinearLayout llLogistics,
      LinearLayout llPriceAll, LinearLayout llTicket, LinearLayout llTicketAll,
      NestFullListView nfList, LayoutToolbarCommonBinding toolbar, TextView tvAddAddress,
      TextView tvAddress, TextView tvAllPrice, TextView tvLogisticsPrice, TextView tvMoney,
      TextView tvName, TextView tvPay, TextView tvPhone, TextView tvPrice, TextView tvTag,
      TextView tvTags, TextView tvTicket, TextView tvTicketPrice, View vAddress, View vFake,
      View vLine, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.ivArrow = ivArrow;
    this.llLogistics = llLogistics;
    this.llPriceAll = llPriceAll;
    this.llTicket = llTicket;
    this.llTicketAll = llTicketAll;
    this.nfList = nfList;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding, so the base class handles the included layout
    // together with this one.
    setContainedBinding(this.toolbar);
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvLogisticsPrice = tvLogisticsPrice;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTags = tvTags;
    this.tvTicket = tvTicket;
    this.tvTicketPrice = tvTicketPrice;
    this.vAddress = vAddress;
    this.vFake = vFake;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  /**
   * Abstract: the implementing subclass stores the bean and schedules the rebind.
   */
  public abstract void setData(@Nullable OrderSureBean data);

  @Nullable
  public OrderSureBean getData() {
    return mData;
  }

  @NonNull
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers that have no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params and the caller adds the view.
    return (ActivitySureOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sure_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ActivitySureOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sure_order, null, false, component);
  }

  public static ActivitySureOrderBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySureOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_sure_order, since the result is cast to
    // this type.
    return (ActivitySureOrderBinding)bind(component, view, R.layout.activity_sure_order);
  }
}
