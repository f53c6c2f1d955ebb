/*
 * Gives typed access to mine_activity_collection: a RecyclerView and a nested
 * LayoutCommonToolbarBinding for the included toolbar layout. The toolbar field is itself a
 * binding rather than a plain view, so the constructor links it to this binding as its container.
 * The static inflate and bind methods resolve to R.layout.mine_activity_collection and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.sxb.R;

public abstract class MineActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Toolbar views are reached through this binding, for example toolbar.toolbarTitle, with no
   * separate lookup.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  protected MineActivityCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, LayoutCommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container; the subclass then forwards
    // invalidation, pending checks, the lifecycle owner and execution to toolbar.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityCollectionBinding>inflateInternal(inflater, R.layout.mine_activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityCollectionBinding>inflateInternal(inflater, R.layout.mine_activity_collection, null, false, component);
  }

  public static MineActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns this layout's binding type.
    return (MineActivityCollectionBinding)bind(component, view, R.layout.mine_activity_collection);
  }
}
