/*
 * Declares the view fields of the fragment_video_new layout and the static ways to obtain a
 * binding for it. Each inflate or bind overload that takes no component fetches DataBindingUtil's
 * default component and delegates to its deprecated counterpart. That counterpart hands
 * R.layout.fragment_video_new to ViewDataBinding, which creates the concrete binding for that
 * layout. The fields are final and set once by the constructor, which a subclass calls with views
 * already found in the inflated tree.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.smart.sxb.R;

public abstract class FragmentVideoNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMyClass;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final ViewPager vpPagers;

  protected FragmentVideoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, SlidingTabLayout slTab, RelativeLayout toolbar, TextView tvGrade,
      TextView tvMyClass, TextView tvTopicTitle, ViewPager vpPagers) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // FragmentVideoNewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.slTab = slTab;
    this.toolbar = toolbar;
    this.tvGrade = tvGrade;
    this.tvMyClass = tvMyClass;
    this.tvTopicTitle = tvTopicTitle;
    this.vpPagers = vpPagers;
  }

  @NonNull
  public static FragmentVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentVideoNewBinding>inflateInternal(inflater, R.layout.fragment_video_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentVideoNewBinding>inflateInternal(inflater, R.layout.fragment_video_new, null, false, component);
  }

  public static FragmentVideoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for the view. The cast
    // holds only when the view was inflated from fragment_video_new.
    return (FragmentVideoNewBinding)bind(component, view, R.layout.fragment_video_new);
  }
}
