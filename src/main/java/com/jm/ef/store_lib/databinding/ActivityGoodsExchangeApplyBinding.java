/*
 * Exposes the views of the activity_goods_exchange_apply layout together with a ServicePageBean
 * data variable. The views include a reason input, a goods image and goods text fields, the
 * address and reason rows, a picture RecyclerView, several line views and the included toolbar.
 * Static inflate and bind methods pass the layout id to the data binding library and cast the
 * returned binding to this type. getData only returns the stored field, while setData is abstract,
 * so the concrete binding decides how a new bean is stored and what is refreshed.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ServicePageBean;

public abstract class ActivityGoodsExchangeApplyBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etReason;
  @NonNull
  public final android.widget.ImageView ivImg;
  @NonNull
  public final android.widget.LinearLayout llAddress;
  @NonNull
  public final android.widget.LinearLayout llReason;
  @NonNull
  public final android.widget.LinearLayout llReasonText;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvPics;
  /**
   * Holds the binding of the included toolbar layout; the constructor registers it as contained.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;
  @NonNull
  public final android.widget.TextView tvAddress;
  @NonNull
  public final android.widget.TextView tvGoodsCount;
  @NonNull
  public final android.widget.TextView tvGoodsName;
  @NonNull
  public final android.widget.TextView tvGoodsType;
  @NonNull
  public final android.widget.TextView tvNotice;
  @NonNull
  public final android.widget.TextView tvReasonChoose;
  @NonNull
  public final android.widget.TextView tvUpload;
  @NonNull
  public final View vLine;
  @NonNull
  public final View vLine1;
  @NonNull
  public final View vLine2;
  @NonNull
  public final View vLine4;
  @NonNull
  public final View vLine5;
  @Bindable
  protected ServicePageBean mData;
  protected ActivityGoodsExchangeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etReason, ImageView ivImg, LinearLayout llAddress, LinearLayout llReason,
        LinearLayout llReasonText, RecyclerView rvPics, LayoutToolbarCommonBinding toolbar,
        TextView tvAddress, TextView tvGoodsCount, TextView tvGoodsName, TextView tvGoodsType,
        TextView tvNotice, TextView tvReasonChoose, TextView tvUpload, View vLine, View vLine1,
        View vLine2, View vLine4, View vLine5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.ivImg = ivImg;
    this.llAddress = llAddress;
    this.llReason = llReason;
    this.llReasonText = llReasonText;
    this.rvPics = rvPics;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding; its position among the field assignments does not
    // matter.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvNotice = tvNotice;
    this.tvReasonChoose = tvReasonChoose;
    this.tvUpload = tvUpload;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
  }
  @NonNull
  public static ActivityGoodsExchangeApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsExchangeApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the new view is added to root or whether root only lends layout
    // parameters.
    return (ActivityGoodsExchangeApplyBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_exchange_apply, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGoodsExchangeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsExchangeApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view comes back detached and without parent layout parameters.
    return (ActivityGoodsExchangeApplyBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_exchange_apply, null, false, component);
  }
  public static ActivityGoodsExchangeApplyBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGoodsExchangeApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_goods_exchange_apply.
    return (ActivityGoodsExchangeApplyBinding)bind(component, view, R.layout.activity_goods_exchange_apply);
  }
  @Nullable
  public ServicePageBean getData() {
    // Returns the current value of mData, which may be null.
    return mData;
  }
  public abstract void setData(@Nullable ServicePageBean data);
}
