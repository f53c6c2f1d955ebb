/*
 * Holds typed, non-null handles to sixteen views of the fragment_mine layout and the static entry
 * points that produce a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_mine, and both bind overloads end in the base bind with the same layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the protected constructor, which only stores them, so callers reach
 * the views through these fields rather than findViewById.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

/**
 * Abstract, so instances come only from the inflate and bind factories below or from a subclass.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarHead;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivMath;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final NestedScrollView myScroll;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMyStudy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSchoolClass;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipMark;

  /**
   * _localFieldCount is the number of observable fields the base tracks and is passed through
   * unchanged. The view arguments are stored in declaration order; a subclass must pass them in
   * exactly this order, since several share a type and a swap would still compile.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBarHead, ImageView ivHeadImage, ImageView ivMath, ImageView ivMsg, ImageView ivSign, ImageView ivVip, LinearLayout llUser, NestedScrollView myScroll, RecyclerView rvMenu, RecyclerView rvMyStudy, Toolbar toolbar, TextView tvBarTitle, TextView tvNickName, TextView tvSchoolClass, TextView tvVip, TextView tvVipMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarHead = ivBarHead;
    this.ivHeadImage = ivHeadImage;
    this.ivMath = ivMath;
    this.ivMsg = ivMsg;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.llUser = llUser;
    this.myScroll = myScroll;
    this.rvMenu = rvMenu;
    this.rvMyStudy = rvMyStudy;
    this.toolbar = toolbar;
    this.tvBarTitle = tvBarTitle;
    this.tvNickName = tvNickName;
    this.tvSchoolClass = tvSchoolClass;
    this.tvVip = tvVip;
    this.tvVipMark = tvVipMark;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() may return null when no default component is set; the four-argument
    // overload accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine with root as parent, attaching it only when attachToRoot is true, and
    // returns the binding created for the new view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and must be added to a view hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root is not added to any parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_mine layout; view is expected to be
    // that root.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
