/*
 * Exposes the views of the activity_live_web layout, a back icon, a progress bar, a toolbar with
 * its title text and an X5WebView, through final fields. The static inflate and bind methods each
 * end at inflateInternal or the inherited bind with that layout id, and the subclass they produce
 * fills the fields once. The layout has no includes, so the constructor only stores views.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.X5WebView;

public abstract class ActivityLiveWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final X5WebView x5Webview;

  protected ActivityLiveWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ProgressBar myProgressBar, Toolbar toolbar, TextView toolbarTitle,
      X5WebView x5Webview) {
    // The subclass supplies each view from its mapped array in this parameter order, and the
    // fields never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myProgressBar = myProgressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.x5Webview = x5Webview;
  }

  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_live_web, attaching the result to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLiveWebBinding>inflateInternal(inflater, R.layout.activity_live_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the returned root unattached and without parent layout params.
    return ViewDataBinding.<ActivityLiveWebBinding>inflateInternal(inflater, R.layout.activity_live_web, null, false, component);
  }

  public static ActivityLiveWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_live_web on the given view and casts the result to this
    // type.
    return (ActivityLiveWebBinding)bind(component, view, R.layout.activity_live_web);
  }
}
