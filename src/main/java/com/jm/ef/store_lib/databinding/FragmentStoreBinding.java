/*
 * Gives typed access to the eight views of the fragment_store layout, from the title
 * ConstraintLayout with its three ImageViews and tvNum down to the SmartRefreshLayout holding
 * rvStoreHomeList. Instances come from an inflate overload, which inflates
 * R.layout.fragment_store, or from bind, which wraps an existing view of that layout. A concrete
 * subclass finds the views and hands them to the constructor in the fixed parameter order below.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jm.ef.store_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Store tab: title bar with search, cart and my-store entries over the home list.
 */
public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStoreTitle;

  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final ImageView ivStoreCart;

  @NonNull
  public final ImageView ivStoreMine;

  @NonNull
  public final ImageView ivStoreSearch;

  @NonNull
  public final RecyclerView rvStoreHomeList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters are assigned by position, not by type: the three ImageViews arrive as cart, mine,
   * search, so a subclass that swaps them binds the wrong icon without any error.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStoreTitle,
      LinearLayout helperContainer,
      ImageView ivStoreCart,
      ImageView ivStoreMine,
      ImageView ivStoreSearch,
      RecyclerView rvStoreHomeList,
      SmartRefreshLayout smartRefreshLayout,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStoreTitle = clStoreTitle;
    this.helperContainer = helperContainer;
    this.ivStoreCart = ivStoreCart;
    this.ivStoreMine = ivStoreMine;
    this.ivStoreSearch = ivStoreSearch;
    this.rvStoreHomeList = rvStoreHomeList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNum = tvNum;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params.
    return (FragmentStoreBinding)ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return (FragmentStoreBinding)ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_store, since bind checks it against that layout id.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
