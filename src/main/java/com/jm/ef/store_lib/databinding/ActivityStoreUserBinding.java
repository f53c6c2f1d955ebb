/*
 * Declares the abstract binding for the activity_store_user layout. It holds final references to
 * each view with an id in that layout, plus the included toolbar binding, and two bindable
 * variables: a StoreMineEntity and a UserData. A concrete subclass supplies the setters and the
 * code that pushes values into views. This class only stores the views, returns the current
 * variables and offers static factories. The inflate overloads inflate
 * R.layout.activity_store_user, and the bind overloads attach to a view that already exists. Each
 * falls back to DataBindingUtil's default component when none is passed.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreMineEntity;
import com.jm.ef.store_lib.bean.UserData;

/**
 * 我的
 */
public abstract class ActivityStoreUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * A nested binding for an included layout, not a View. The constructor registers it with
   * setContainedBinding.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPay;

  @NonNull
  public final TextView tvNumHelp;

  @NonNull
  public final TextView tvNumNoPay;

  @NonNull
  public final TextView tvNumWl;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvShowOrder;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWl;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vOrderBg;

  @NonNull
  public final View vTopBg;

  /**
   * Backing field for the storeUser variable. Subclasses write it in setStoreUser and the getter
   * returns it as is, so it stays null until set.
   */
  @Bindable
  protected StoreMineEntity mStoreUser;

  /**
   * Backing field for the user variable, written by the subclass's setUser. It is null until the
   * first call.
   */
  @Bindable
  protected UserData mUser;

  /**
   * Receives views already resolved by the subclass, in a fixed positional order. Swapping two
   * arguments of the same type would still compile but would wire the wrong views.
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  protected ActivityStoreUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTag, ImageView ivUserHead, RecyclerView rvRecommend,
      LayoutToolbarCommonBinding toolbar, TextView tvAddress, TextView tvAllOrder, TextView tvHelp,
      TextView tvInfo, TextView tvName, TextView tvNoPay, TextView tvNumHelp, TextView tvNumNoPay,
      TextView tvNumWl, TextView tvOrderTitle, TextView tvShowOrder, TextView tvTicket,
      TextView tvTitle, TextView tvWl, View vLine1, View vLine2, View vLine3, View vOrderBg,
      View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag = ivTag;
    this.ivUserHead = ivUserHead;
    this.rvRecommend = rvRecommend;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child, so the base class handles it together with this
    // binding.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvAllOrder = tvAllOrder;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNoPay = tvNoPay;
    this.tvNumHelp = tvNumHelp;
    this.tvNumNoPay = tvNumNoPay;
    this.tvNumWl = tvNumWl;
    this.tvOrderTitle = tvOrderTitle;
    this.tvShowOrder = tvShowOrder;
    this.tvTicket = tvTicket;
    this.tvTitle = tvTitle;
    this.tvWl = tvWl;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vOrderBg = vOrderBg;
    this.vTopBg = vTopBg;
  }

  /**
   * Abstract: the subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setStoreUser(@Nullable StoreMineEntity storeUser);

  @Nullable
  public StoreMineEntity getStoreUser() {
    return mStoreUser;
  }

  public abstract void setUser(@Nullable UserData user);

  @Nullable
  public UserData getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityStoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom DataBindingComponent get the
    // app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true, and
    // returns the binding for that layout. The cast relies on that layout mapping to this class.
    return (ActivityStoreUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return a detached view, which the caller must add to a parent
    // itself.
    return (ActivityStoreUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_user, null, false, component);
  }

  public static ActivityStoreUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view should be the root of activity_store_user,
    // since the result is cast to this type.
    return (ActivityStoreUserBinding)bind(component, view, R.layout.activity_store_user);
  }
}
