/*
 * Gives typed access to the seven views of the item_service_after row: ivImg and six TextViews
 * from tvGoodsName to tvStateInfo. A row is created with an inflate overload or, for a view
 * already inflated from that layout, with bind. The concrete subclass supplies the views to the
 * constructor. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated ones.
 */
package com.jm.ef.store_lib.databinding;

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

/**
 * One after-sales order row.
 */
public abstract class ItemServiceAfterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvMoneyInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvStateInfo;

  /**
   * All seven fields are fixed here, and six share the TextView type, so argument order alone
   * decides which text lands in which view.
   */
  protected ItemServiceAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg,
      TextView tvGoodsName,
      TextView tvGoodsType,
      TextView tvMoneyInfo,
      TextView tvOrderNumber,
      TextView tvOrderState,
      TextView tvStateInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvStateInfo = tvStateInfo;
  }

  @NonNull
  public static ItemServiceAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass the RecyclerView as root with attachToRoot false: the list
    // attaches the row itself, and root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemServiceAfterBinding)ViewDataBinding.<ItemServiceAfterBinding>inflateInternal(inflater, R.layout.item_service_after, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemServiceAfterBinding)ViewDataBinding.<ItemServiceAfterBinding>inflateInternal(inflater, R.layout.item_service_after, null, false, component);
  }

  public static ItemServiceAfterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceAfterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_service_after inflation.
    return (ItemServiceAfterBinding)bind(component, view, R.layout.item_service_after);
  }
}
