/*
 * Typed binding for the login layout. It exposes the phone and code inputs, the send-code and
 * password-change texts, the agreement checkbox and rule text, the login StateButton and the
 * included common toolbar's own binding. The inflate overloads create the views, and the bind
 * overloads wrap an existing view; both go through ViewDataBinding with R.layout.activity_login.
 * The constructor links the toolbar binding to this one so that its rebinds are coordinated from
 * here.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final StateButton tvLogin;

  @NonNull
  public final TextView tvPwdChange;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The subclass passes its slots in this parameter order, and the field assignments below depend
   * on it.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, EditText etCode, EditText etPhone, LayoutCommonToolbarBinding toolbar, StateButton tvLogin, TextView tvPwdChange, TextView tvRule, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    // Marks this binding as the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this binding rather than scheduled on their own.
    setContainedBinding(this.toolbar);
    this.tvLogin = tvLogin;
    this.tvPwdChange = tvPwdChange;
    this.tvRule = tvRule;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if the app registered none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal build the concrete login binding for the inflated root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must attach the returned root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is created for the given view.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
