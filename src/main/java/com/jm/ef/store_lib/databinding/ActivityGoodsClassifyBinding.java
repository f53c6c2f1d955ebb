/*
 * Exposes the views of the activity_goods_classify layout as typed fields and offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Every entry
 * point ends in the data binding library, which picks the concrete binding registered for this
 * layout id; the result is then cast to this type. The shorter inflate and bind overloads pass the
 * library's default component, and the deprecated overloads let a caller pass a component of its
 * own.
 */
package com.jm.ef.store_lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jm.ef.store_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGoodsClassifyBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout helperContainer;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvGoodsChild;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvParentTypes;
  @NonNull
  public final android.support.v7.widget.RecyclerView slTabClassify;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
  /**
   * Holds the binding of the included common toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolsbar;
  protected ActivityGoodsClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout helperContainer, RecyclerView rvGoodsChild, RecyclerView rvParentTypes,
        RecyclerView slTabClassify, SmartRefreshLayout smartRefreshLayout,
        LayoutToolbarCommonBinding toolsbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvGoodsChild = rvGoodsChild;
    this.rvParentTypes = rvParentTypes;
    this.slTabClassify = slTabClassify;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolsbar = toolsbar;
    // Registers the toolbar binding as contained, so it is tracked as a child of this binding and
    // not as a separate one.
    setContainedBinding(this.toolsbar);
  }
  @NonNull
  public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true, the view is added to root.
    return (ActivityGoodsClassifyBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_classify, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent layout parameters
    // and stays detached until the caller adds it somewhere.
    return (ActivityGoodsClassifyBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_classify, null, false, component);
  }
  public static ActivityGoodsClassifyBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGoodsClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that already carries this layout's binding tags; the cast holds only if the
    // library returns a binding made for activity_goods_classify.
    return (ActivityGoodsClassifyBinding)bind(component, view, R.layout.activity_goods_classify);
  }
}
