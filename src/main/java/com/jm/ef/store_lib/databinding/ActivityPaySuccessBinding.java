/*
 * Holds typed references to the views of the activity_pay_success layout (two ImageViews, a
 * RecyclerView, four TextViews, two plain Views and the shared toolbar binding) and offers static
 * factories that inflate that layout or wrap a view already inflated from it. Every factory
 * reaches the library's inflateInternal or bind with the layout id fixed, so callers pick only the
 * parent, the attach mode and the binding component.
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
import android.widget.ImageView;
import android.widget.TextView;
import com.jm.ef.store_lib.R;

/**
 * 支付成功: result, links to the order and to more goods, recommended goods.
 */
public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvSeeOrder;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vL;

  @NonNull
  public final View vLine;

  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg,
      ImageView ivTag,
      RecyclerView rvRecommend,
      LayoutToolbarCommonBinding toolbar,
      TextView tvGoods,
      TextView tvSeeOrder,
      TextView tvText,
      TextView tvTitle,
      View vL,
      View vLine) {
    // The count sizes the table of watched objects that the implementation reports changes
    // against.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.rvRecommend = rvRecommend;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar's container; it must follow the assignment, as it is
    // given the field just set.
    setContainedBinding(this.toolbar);
    this.tvGoods = tvGoods;
    this.tvSeeOrder = tvSeeOrder;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vL = vL;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false the parent only supplies
    // layout parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPaySuccessBinding)ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived layout parameters until
    // it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPaySuccessBinding)ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    // The cast assumes the view's tree came from activity_pay_success.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
