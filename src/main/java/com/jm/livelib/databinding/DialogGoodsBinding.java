/*
 * Typed holder for the goods dialog's title, close button and goods list; the live screen's
 * binding holds one for the layout it includes. Each inflate overload and bind passes
 * R.layout.dialog_goods to ViewDataBinding and casts the result.
 */
package com.jm.livelib.databinding;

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

import com.jm.livelib.R;

public abstract class DialogGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view fields are final and set only here, from the views the subclass found.
   */
  protected DialogGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvGoods, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvGoods = rvGoods;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoodsBinding>inflateInternal(inflater, R.layout.dialog_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<DialogGoodsBinding>inflateInternal(inflater, R.layout.dialog_goods, null, false, component);
  }

  public static DialogGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_goods layout, as the include inside the live screen is.
    return (DialogGoodsBinding)bind(component, view, R.layout.dialog_goods);
  }
}
