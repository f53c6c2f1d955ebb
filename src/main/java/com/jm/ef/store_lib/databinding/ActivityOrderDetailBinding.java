/*
 * Holds typed references to the views of the activity_order_detail layout (an ImageView, the
 * shared toolbar binding and a BridgeWebView from the jsbridge library) and offers static
 * factories that inflate that layout or wrap a view already inflated from it. All factories end in
 * the library's inflateInternal or bind with the layout id fixed.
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
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jm.ef.store_lib.R;

/**
 * Web page screen (order detail, cart, after-sales detail) with a close button.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackFinish;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final BridgeWebView wvWeb;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackFinish,
      LayoutToolbarCommonBinding toolbar,
      BridgeWebView wvWeb) {
    // The count sizes the watched-object table; the implementation passes one and uses slot 0 for
    // the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackFinish = ivBackFinish;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container; it comes after the assignment because it takes
    // the field just set.
    setContainedBinding(this.toolbar);
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is false the parent only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOrderDetailBinding)ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root lacks parent-derived layout parameters
    // until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOrderDetailBinding)ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // The result is cast on the assumption that the view came from activity_order_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
