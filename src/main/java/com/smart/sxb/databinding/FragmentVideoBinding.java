/*
 * Gives typed, non-null access to twenty-one views of the fragment_video layout and the static
 * factories that create its binding. Each inflate overload reaches inflateInternal with
 * R.layout.fragment_video, and each bind overload reaches the base bind with that id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass resolves the views
 * and passes them to the protected constructor, which only stores them. Views from the support
 * design library sit alongside the third-party SlidingTabLayout, SmartRefreshLayout and
 * MZBannerView, so those widgets must be in the layout for the casts to hold.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Abstract; instances come from inflate, bind or a subclass.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final LinearLayout llLatelyStudy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLatelyStudy;

  @NonNull
  public final RelativeLayout rlStudy;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContinueStudy;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvVideoSeeTime;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Parameters are stored in the order listed. Several share a type: three RelativeLayouts and
   * seven TextViews, counting etSearch. A subclass that swaps two of them still compiles but wires
   * the wrong view to the field.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, MZBannerView banner, ConstraintLayout clRoot, CoordinatorLayout coordinatorLayout, TextView etSearch, ImageView ivVideoBg, LinearLayout llLatelyStudy, SmartRefreshLayout refreshLayout, RelativeLayout rlLatelyStudy, RelativeLayout rlStudy, RelativeLayout rlTop, SlidingTabLayout slTab, Toolbar toolbar, TextView tvBuy, TextView tvContinueStudy, TextView tvMore, TextView tvVideoSeeTime, TextView tvVideoTime, TextView tvVideoTitle, TextView tvVideoType, ViewPager vpPager) {
    // _localFieldCount goes to the base unchanged; it is the number of observable fields the base
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clRoot = clRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.etSearch = etSearch;
    this.ivVideoBg = ivVideoBg;
    this.llLatelyStudy = llLatelyStudy;
    this.refreshLayout = refreshLayout;
    this.rlLatelyStudy = rlLatelyStudy;
    this.rlStudy = rlStudy;
    this.rlTop = rlTop;
    this.slTab = slTab;
    this.toolbar = toolbar;
    this.tvBuy = tvBuy;
    this.tvContinueStudy = tvContinueStudy;
    this.tvMore = tvMore;
    this.tvVideoSeeTime = tvVideoSeeTime;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoType = tvVideoType;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null; the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_video with root as parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is not attached to any view group.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_video layout.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
