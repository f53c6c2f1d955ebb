/*
 * Exposes the views of the activity_ex_change_order layout as public final fields and holds one
 * bindable OrderSureBean, while a subclass supplies setData and the binding logic. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * The overloads that take no component use DataBindingUtil's default component. The constructor
 * receives views the subclass has already found, stores them, and links the toolbar as a contained
 * binding. getData returns whatever the last setData stored, or null before any call.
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
import android.widget.TextView;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.view.fulllist.NestFullListView;

public abstract class ActivityExChangeOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NestFullListView nfList;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vAddress;

  @NonNull
  public final View vFake;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @Bindable
  protected OrderSureBean mData;

  protected ActivityExChangeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivImg, NestFullListView nfList,
      LayoutToolbarCommonBinding toolbar, TextView tvAddAddress, TextView tvAddress,
      TextView tvCommodityName, TextView tvName, TextView tvNum, TextView tvPay, TextView tvPhone,
      TextView tvTag, TextView tvType, View vAddress, View vFake, View vLine, View vLine2) {
    // _localFieldCount tells the base class how many fields this binding observes by local id.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.nfList = nfList;
    this.toolbar = toolbar;
    // Links the included toolbar binding to this one, so that it is handled as a child of this
    // binding and not as a standalone one.
    setContainedBinding(this.toolbar);
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvCommodityName = tvCommodityName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
    this.tvType = tvType;
    this.vAddress = vAddress;
    this.vFake = vFake;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  public abstract void setData(@Nullable OrderSureBean data);

  @Nullable
  public OrderSureBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityExChangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExChangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExChangeOrderBinding>inflateInternal(inflater, R.layout.activity_ex_change_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityExChangeOrderBinding>inflateInternal(inflater, R.layout.activity_ex_change_order, null, false, component);
  }

  public static ActivityExChangeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExChangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_ex_change_order and casts the base bind result
    // to this type.
    return (ActivityExChangeOrderBinding)bind(component, view, R.layout.activity_ex_change_order);
  }
}
