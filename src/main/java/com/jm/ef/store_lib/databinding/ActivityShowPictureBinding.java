/*
 * Declares typed view fields for a picture-viewing layout (a pager, a bottom bar, a back image and
 * an index label) and static factories that inflate activity_show_picture or bind an existing
 * view. Every factory ends in ViewDataBinding's inflateInternal or bind. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.jm.ef.store_lib.databinding;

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
import com.jm.ef.store_lib.R;

/**
 * Full-screen picture pager with an index label.
 */
public abstract class ActivityShowPictureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvIndex;

  /**
   * Views arrive already resolved; _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected ActivityShowPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomToolbar,
      ImageView ivBack,
      ViewPager pager,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.ivBack = ivBack;
    this.pager = pager;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShowPictureBinding)ViewDataBinding.<ActivityShowPictureBinding>inflateInternal(inflater, R.layout.activity_show_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent layout parameters.
    return (ActivityShowPictureBinding)ViewDataBinding.<ActivityShowPictureBinding>inflateInternal(inflater, R.layout.activity_show_picture, null, false, component);
  }

  public static ActivityShowPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_show_picture layout for the result to be of this
    // type.
    return (ActivityShowPictureBinding)bind(component, view, R.layout.activity_show_picture);
  }
}
