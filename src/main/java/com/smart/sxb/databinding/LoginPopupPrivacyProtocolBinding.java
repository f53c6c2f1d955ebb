/*
 * Gives typed access to the views of login_popup_privacy_protocol: a title text, an llBottom
 * container, and left and right text views. Inflating uses R.layout.login_popup_privacy_protocol
 * through ViewDataBinding.inflateInternal, and binding an existing view uses the same id.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The view
 * references come from a subclass through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class LoginPopupPrivacyProtocolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument in the matching field. tvLeft, tvRight and tvTitle share a type, so their
   * order at the call site must follow the parameter list.
   */
  protected LoginPopupPrivacyProtocolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottom, TextView tvLeft, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LoginPopupPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPopupPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPopupPrivacyProtocolBinding>inflateInternal(inflater, R.layout.login_popup_privacy_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPopupPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPopupPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginPopupPrivacyProtocolBinding>inflateInternal(inflater, R.layout.login_popup_privacy_protocol, null, false, component);
  }

  public static LoginPopupPrivacyProtocolBinding bind(@NonNull View view) {
    // Used when the view already exists, for example one inflated elsewhere from this layout; no
    // new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPopupPrivacyProtocolBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoginPopupPrivacyProtocolBinding)bind(component, view, R.layout.login_popup_privacy_protocol);
  }
}
