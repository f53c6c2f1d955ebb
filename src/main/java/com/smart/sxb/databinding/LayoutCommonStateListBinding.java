/*
 * Declares the views of the layout_common_state_list layout and the static ways to inflate or bind
 * it. The layout has a helper container, a refresh layout and a list. helperContainer is typed
 * only as View, so callers get no narrower type for it. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. Those call ViewDataBinding with
 * R.layout.layout_common_state_list to create the matching binding. Fields are assigned once from
 * views a subclass has already found.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

public abstract class LayoutCommonStateListBinding extends ViewDataBinding {
  @NonNull
  public final View helperContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  protected LayoutCommonStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View helperContainer, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    // The subclass passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static LayoutCommonStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutCommonStateListBinding>inflateInternal(inflater, R.layout.layout_common_state_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<LayoutCommonStateListBinding>inflateInternal(inflater, R.layout.layout_common_state_list, null, false, component);
  }

  public static LayoutCommonStateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonStateListBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from layout_common_state_list, since that layout id selects
    // the binding class the cast expects.
    return (LayoutCommonStateListBinding)bind(component, view, R.layout.layout_common_state_list);
  }
}
