/*
 * Abstract binding for the activity_address_manage layout. It exposes that layout's container,
 * list, add-address text and included toolbar binding as final fields. Its static inflate and bind
 * factories all pass that layout id to ViewDataBinding, which creates the concrete subclass. The
 * non-deprecated overloads fill in DataBindingUtil's default component, and the deprecated ones
 * take a component from the caller.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.R;

public abstract class ActivityAddressManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  protected ActivityAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helperContainer, RecyclerView rvList, LayoutToolbarCommonBinding toolbar,
      TextView tvAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvList = rvList;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one, so toolbar changes can
    // reach this binding's onFieldChange.
    setContainedBinding(this.toolbar);
    this.tvAddAddress = tvAddAddress;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddressManageBinding)ViewDataBinding.<ActivityAddressManageBinding>inflateInternal(inflater, R.layout.activity_address_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes a null root and attachToRoot false, so
    // the new view is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddressManageBinding)ViewDataBinding.<ActivityAddressManageBinding>inflateInternal(inflater, R.layout.activity_address_manage, null, false, component);
  }

  public static ActivityAddressManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_address_manage.
    return (ActivityAddressManageBinding)bind(component, view, R.layout.activity_address_manage);
  }
}
