/*
 * Declares typed handles for the common web screen (a back-finish image, an included toolbar
 * binding and a BridgeWebView) and the static entry points that inflate or bind that layout. The
 * subclass that maps the view tree passes the field values in through the protected constructor.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_common_web.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.smart.sxb.R;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comIvBackFinish;

  @NonNull
  public final LayoutCommonToolbarBinding comToolbar;

  @NonNull
  public final BridgeWebView comWeb;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The Impl subclass
   * passes 1, for the toolbar.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView comIvBackFinish, LayoutCommonToolbarBinding comToolbar, BridgeWebView comWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comIvBackFinish = comIvBackFinish;
    this.comToolbar = comToolbar;
    // Registers the included toolbar binding as a child of this one, so the toolbar's rebind
    // requests are handled through this binding rather than scheduled on their own.
    setContainedBinding(this.comToolbar);
    this.comWeb = comWeb;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for the inflated view.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with no layout parameters taken
    // from a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_common_web for the lookup to yield this binding type;
    // the cast relies on that.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
