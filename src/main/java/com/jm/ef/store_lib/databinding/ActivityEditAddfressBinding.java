/*
 * Abstract binding for the activity_edit_addfress layout, which shows one address in editable
 * form. It holds the layout's three edit fields, a checkbox, several texts, six divider views and
 * the included toolbar binding. It also holds the bindable address variable, which the subclass's
 * setAddress stores in mAddress and getAddress returns. Its static inflate and bind factories pass
 * that layout id to ViewDataBinding. The non-deprecated overloads supply DataBindingUtil's default
 * component, and the deprecated ones take one from the caller.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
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

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.MyAddressBean;

public abstract class ActivityEditAddfressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDeleteAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  /**
   * Null until setAddress is called. Null is accepted, and the concrete binding then clears the
   * fields and hides the delete text and two dividers.
   */
  @Bindable
  protected MyAddressBean.AddresslistBean mAddress;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this sequence: many share the type TextView or View, so a swapped pair would still
   * compile but bind the wrong views.
   */
  protected ActivityEditAddfressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAddress, EditText etName, EditText etPhone, CheckBox ivCheck,
      LayoutToolbarCommonBinding toolbar, TextView tvAddAddress, TextView tvAddress, TextView tvArea,
      TextView tvArea1, TextView tvDefault, TextView tvDeleteAddress, TextView tvName,
      TextView tvPhone, View vLine1, View vLine2, View vLine3, View vLine4, View vLine5,
      View vLine6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one, so toolbar changes can
    // reach this binding's onFieldChange.
    setContainedBinding(this.toolbar);
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvArea1 = tvArea1;
    this.tvDefault = tvDefault;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
  }

  /**
   * Abstract, so the concrete binding can mark its dirty bit and request a rebind whenever the
   * value changes.
   */
  public abstract void setAddress(@Nullable MyAddressBean.AddresslistBean address);

  @Nullable
  public MyAddressBean.AddresslistBean getAddress() {
    return mAddress;
  }

  @NonNull
  public static ActivityEditAddfressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddfressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditAddfressBinding)ViewDataBinding.<ActivityEditAddfressBinding>inflateInternal(inflater, R.layout.activity_edit_addfress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddfressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: null root and attachToRoot false, so the new view is attached to
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddfressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditAddfressBinding)ViewDataBinding.<ActivityEditAddfressBinding>inflateInternal(inflater, R.layout.activity_edit_addfress, null, false, component);
  }

  public static ActivityEditAddfressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddfressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_edit_addfress.
    return (ActivityEditAddfressBinding)bind(component, view, R.layout.activity_edit_addfress);
  }
}
