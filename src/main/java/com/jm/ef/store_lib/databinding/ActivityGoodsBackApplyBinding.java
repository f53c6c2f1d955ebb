/*
 * Exposes the views of the activity_goods_back_apply layout as public final fields: the reason
 * editor, the count controls, the picture list, the goods text views and the divider lines. It
 * also holds one bindable ServicePageBean, whose setter and binding logic a subclass supplies. The
 * inflate overloads without a component use DataBindingUtil's default and delegate to the
 * overloads that call ViewDataBinding.inflateInternal with that layout id. The bind overloads do
 * the same for an existing view. The constructor stores the views it is given in parameter order
 * and links the included toolbar binding.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ServicePageBean;

public abstract class ActivityGoodsBackApplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llReasonText;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPriceCount;

  @NonNull
  public final TextView tvReasonChoose;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Written by the subclass's setData and read back by getData. It stays null until set.
   */
  @Bindable
  protected ServicePageBean mData;

  protected ActivityGoodsBackApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReason, ImageView ivAdd, ImageView ivImg, ImageView ivReduce,
      LinearLayout llCount, LinearLayout llReason, LinearLayout llReasonText, RecyclerView rvPics,
      LayoutToolbarCommonBinding toolbar, TextView tvCount, TextView tvGoodsName,
      TextView tvGoodsType, TextView tvNotice, TextView tvPriceCount, TextView tvReasonChoose,
      TextView tvUpload, View vLine, View vLine1, View vLine2, View vLine3) {
    // The subclass passes the number of fields it observes by local id.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.ivReduce = ivReduce;
    this.llCount = llCount;
    this.llReason = llReason;
    this.llReasonText = llReasonText;
    this.rvPics = rvPics;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one. The field must be assigned first, because the
    // call uses the stored reference.
    setContainedBinding(this.toolbar);
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvNotice = tvNotice;
    this.tvPriceCount = tvPriceCount;
    this.tvReasonChoose = tvReasonChoose;
    this.tvUpload = tvUpload;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Declared here so that callers can set the bean through this type without knowing the concrete
   * class.
   */
  public abstract void setData(@Nullable ServicePageBean data);

  @Nullable
  public ServicePageBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityGoodsBackApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsBackApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsBackApplyBinding>inflateInternal(inflater, R.layout.activity_goods_back_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsBackApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsBackApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityGoodsBackApplyBinding>inflateInternal(inflater, R.layout.activity_goods_back_apply, null, false, component);
  }

  public static ActivityGoodsBackApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsBackApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_goods_back_apply and casts the base bind result to
    // this type.
    return (ActivityGoodsBackApplyBinding)bind(component, view, R.layout.activity_goods_back_apply);
  }
}
