/*
 * Exposes the views of the activity_goods_detail layout as typed fields: a helper container, a
 * back image, a jsbridge BridgeWebView and the included common toolbar. It also offers static
 * inflate and bind entry points. Each entry point passes this layout's id to the data binding
 * library and casts the result. The shorter overloads use the default component, and the
 * deprecated ones take a component from the caller.
 */
package com.jm.ef.store_lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jm.ef.store_lib.R;

public abstract class ActivityGoodsDetailBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout helperContainer;
  @NonNull
  public final android.widget.ImageView ivBackFinish;
  /**
   * Holds the binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;
  @NonNull
  public final com.github.lzyzsd.jsbridge.BridgeWebView wvWeb;
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout helperContainer, ImageView ivBackFinish, LayoutToolbarCommonBinding toolbar,
        BridgeWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.ivBackFinish = ivBackFinish;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding of this one; placing the call before the web
    // view assignment has no effect on either field.
    setContainedBinding(this.toolbar);
    this.wvWeb = wvWeb;
  }
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return (ActivityGoodsDetailBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and has no parent layout
    // parameters.
    return (ActivityGoodsDetailBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_goods_detail; the cast depends on the library
    // returning a binding for that layout.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
