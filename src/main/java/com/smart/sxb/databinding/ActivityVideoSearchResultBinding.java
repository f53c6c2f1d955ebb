/*
 * Declares the view handles for the activity_video_search_result layout, a SmartRefreshLayout and
 * a RecyclerView, along with the static entry points that produce a binding for it. The inflate
 * variants pass the layout id to ViewDataBinding.inflateInternal, and the bind variants attach to
 * an existing view. The overloads without a component delegate with DataBindingUtil's default
 * component. The protected constructor only stores the two views, which the subclass locates and
 * passes in.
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

public abstract class ActivityVideoSearchResultBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so the reference stays fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * _localFieldCount is forwarded unchanged; the implementing subclass passes 0 because this
   * layout observes no fields.
   */
  protected ActivityVideoSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smartrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @NonNull
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSearchResultBinding>inflateInternal(inflater, R.layout.activity_video_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityVideoSearchResultBinding>inflateInternal(inflater, R.layout.activity_video_search_result, null, false, component);
  }

  public static ActivityVideoSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_video_search_result.
    return (ActivityVideoSearchResultBinding)bind(component, view, R.layout.activity_video_search_result);
  }
}
