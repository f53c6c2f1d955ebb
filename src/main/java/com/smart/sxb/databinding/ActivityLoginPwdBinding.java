/*
 * Holds typed references to the views of the activity_login_pwd layout: a check box, phone and
 * code inputs, an included common toolbar, a StateButton for login, a rule text, a code-change
 * text and an image. Each static factory ends in inflateInternal or the inherited bind with the
 * same layout id, and the concrete class made there fills these final fields once. The toolbar
 * include is kept as a LayoutCommonToolbarBinding so its own views stay reachable through it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;

public abstract class ActivityLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvCodeChange;

  @NonNull
  public final StateButton tvLogin;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ImageView tvWechat;

  /**
   * The concrete class must pass views in exactly this order, because each argument is stored in
   * the matching field and never reassigned.
   */
  protected ActivityLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, EditText etCode, EditText etPhone,
      LayoutCommonToolbarBinding toolbar, TextView tvCodeChange, StateButton tvLogin,
      TextView tvRule, ImageView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one as soon as it is stored.
    setContainedBinding(this.toolbar);
    this.tvCodeChange = tvCodeChange;
    this.tvLogin = tvLogin;
    this.tvRule = tvRule;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, null, false, component);
  }

  public static ActivityLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for activity_login_pwd on the given view through the inherited bind and
    // casts it to this type.
    return (ActivityLoginPwdBinding)bind(component, view, R.layout.activity_login_pwd);
  }
}
