/*
 * Declares the typed view holder for R.layout.fragment_real_test_download: a LinearLayout, a
 * RecyclerView and a SmartRefreshLayout, each set once through the protected constructor. Static
 * inflate overloads create the layout's view tree and return its binding, and bind attaches to a
 * view already inflated. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly.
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
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

public abstract class FragmentRealTestDownloadBinding extends ViewDataBinding {
  /**
   * In the implementation this view comes from slot 1, which is located by binding tag rather than
   * by id.
   */
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * Subclasses pass views already found in the layout, in this parameter order; _localFieldCount
   * sizes the observable-field slots.
   */
  protected FragmentRealTestDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout helperContainer, RecyclerView recyclerview,
      SmartRefreshLayout smartrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @NonNull
  public static FragmentRealTestDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTestDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_real_test_download and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRealTestDownloadBinding>inflateInternal(inflater, R.layout.fragment_real_test_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealTestDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTestDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentRealTestDownloadBinding>inflateInternal(inflater, R.layout.fragment_real_test_download, null, false, component);
  }

  public static FragmentRealTestDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealTestDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentRealTestDownloadBinding)bind(component, view, R.layout.fragment_real_test_download);
  }
}
