/*
 * Gives typed access to the views of layout_toolbar_common: the RelativeLayout bar, the back
 * ImageView and the title TextView. WebViewActivity reaches all three through its binding's
 * toolbar: it sets the title text, hands the bar to ImmersionBar and listens for back clicks.
 * Instances also come from the inflate overloads or from bind on a view of this layout. The
 * overloads without a component supply DataBindingUtil's default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jm.ef.store_lib.R;

/**
 * Common title bar: back button and centred title.
 */
public abstract class LayoutToolbarCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass sets the three views once here, and they are never reassigned.
   */
  protected LayoutToolbarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RelativeLayout toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the bar to root; false only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutToolbarCommonBinding)ViewDataBinding.<LayoutToolbarCommonBinding>inflateInternal(inflater, R.layout.layout_toolbar_common, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutToolbarCommonBinding)ViewDataBinding.<LayoutToolbarCommonBinding>inflateInternal(inflater, R.layout.layout_toolbar_common, null, false, component);
  }

  public static LayoutToolbarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from layout_toolbar_common.
    return (LayoutToolbarCommonBinding)bind(component, view, R.layout.layout_toolbar_common);
  }
}
