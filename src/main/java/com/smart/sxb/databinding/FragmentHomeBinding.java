/*
 * Exposes the home screen's nineteen id-bearing views as typed, non-null fields. These are a
 * banner, a refresh layout, a nested scroll view, a constraint layout, one LinearLayout, two
 * RelativeLayouts, two RecyclerViews, a toolbar, five ImageViews and four TextViews. Static
 * factories either inflate R.layout.fragment_home or bind a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which pass the layout id to ViewDataBinding. The resulting binding calls the
 * protected constructor with the views in field order.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Widget class from the MZBannerView library; the view under R.id.banner must be this class or
   * the subclass cast fails.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final ImageView ivLiveImage;

  @NonNull
  public final ImageView ivMsg1;

  @NonNull
  public final ImageView ivSmartCllHome;

  @NonNull
  public final ImageView learnBtn;

  @NonNull
  public final ImageView luckBtn;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RelativeLayout rlScrollOneTitle1;

  @NonNull
  public final RelativeLayout rlScrollOneTitle2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * Widget from the SmartRefreshLayout library, held like any other view; this class sets no
   * refresh behaviour on it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClass1;

  @NonNull
  public final TextView tvClass2;

  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final TextView tvSearch2;

  /**
   * Parameters follow the field order, which is alphabetical by field name. Several parameters
   * share a type (five ImageView, four TextView, two RecyclerView), so swapping two of them still
   * compiles but wires the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MZBannerView banner, ConstraintLayout clLive, LinearLayout helperContainer, ImageView ivLiveImage, ImageView ivMsg1, ImageView ivSmartCllHome, ImageView learnBtn, ImageView luckBtn, NestedScrollView nsvView, RelativeLayout rlScrollOneTitle1, RelativeLayout rlScrollOneTitle2, RecyclerView rv, RecyclerView rvHome, SmartRefreshLayout smartRefreshLayout, Toolbar toolbar, TextView tvClass1, TextView tvClass2, TextView tvSearch1, TextView tvSearch2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clLive = clLive;
    this.helperContainer = helperContainer;
    this.ivLiveImage = ivLiveImage;
    this.ivMsg1 = ivMsg1;
    this.ivSmartCllHome = ivSmartCllHome;
    this.learnBtn = learnBtn;
    this.luckBtn = luckBtn;
    this.nsvView = nsvView;
    this.rlScrollOneTitle1 = rlScrollOneTitle1;
    this.rlScrollOneTitle2 = rlScrollOneTitle2;
    this.rv = rv;
    this.rvHome = rvHome;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvClass1 = tvClass1;
    this.tvClass2 = tvClass2;
    this.tvSearch1 = tvSearch1;
    this.tvSearch2 = tvSearch2;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: true adds the views to root, false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy that already exists rather than inflating one; the cast succeeds only for
    // views inflated from R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
