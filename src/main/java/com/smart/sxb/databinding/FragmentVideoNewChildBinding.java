/*
 * Declares the views of the fragment_video_new_child layout (a banner, a helper container, a list
 * and a refresh wrapper) and the static ways to get a binding for it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding with R.layout.fragment_video_new_child, so the matching concrete binding is
 * built. A subclass supplies the already located views to the constructor, and each field is
 * assigned once there.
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
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentVideoNewChildBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentVideoNewChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MZBannerView banner, LinearLayout helperContainer, RecyclerView rvList,
      SmartRefreshLayout smartRefreshLayout) {
    // The subclass passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.helperContainer = helperContainer;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentVideoNewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoNewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentVideoNewChildBinding>inflateInternal(inflater, R.layout.fragment_video_new_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoNewChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoNewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentVideoNewChildBinding>inflateInternal(inflater, R.layout.fragment_video_new_child, null, false, component);
  }

  public static FragmentVideoNewChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoNewChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_video_new_child, because the layout id picks
    // the binding class that the cast expects.
    return (FragmentVideoNewChildBinding)bind(component, view, R.layout.fragment_video_new_child);
  }
}
