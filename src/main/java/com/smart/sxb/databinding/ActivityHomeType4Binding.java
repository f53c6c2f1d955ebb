/*
 * Typed binding for the activity_home_type4 layout. It holds final references to two header
 * layouts (title and titleFinish), their paired back and share icons, a title text, a progress bar
 * and a BridgeWebView. Callers obtain it through inflate, which creates the views, or bind, which
 * wraps views already inflated from that layout. Every overload ends in a ViewDataBinding call
 * keyed by R.layout.activity_home_type4, using the default component unless one is passed.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.smart.sxb.R;

public abstract class ActivityHomeType4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackFinish;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareFinish;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final RelativeLayout titleFinish;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BridgeWebView x5Webview;

  /**
   * Fields are assigned from parameters in order, so the subclass must pass its casted slots in
   * exactly this parameter order.
   */
  protected ActivityHomeType4Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivBackFinish, ImageView ivShare, ImageView ivShareFinish, ProgressBar myProgressBar, RelativeLayout title, RelativeLayout titleFinish, TextView toolbarTitle, BridgeWebView x5Webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackFinish = ivBackFinish;
    this.ivShare = ivShare;
    this.ivShareFinish = ivShareFinish;
    this.myProgressBar = myProgressBar;
    this.title = title;
    this.titleFinish = titleFinish;
    this.toolbarTitle = toolbarTitle;
    this.x5Webview = x5Webview;
  }

  @NonNull
  public static ActivityHomeType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout params, and the caller adds
    // the view.
    return ViewDataBinding.<ActivityHomeType4Binding>inflateInternal(inflater, R.layout.activity_home_type4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params from the XML take effect only after the caller
    // attaches the view.
    return ViewDataBinding.<ActivityHomeType4Binding>inflateInternal(inflater, R.layout.activity_home_type4, null, false, component);
  }

  public static ActivityHomeType4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeType4Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id picks the concrete binding class that maps it.
    return (ActivityHomeType4Binding)bind(component, view, R.layout.activity_home_type4);
  }
}
